// Stand-in for Firebase KTX (the served SDK needs the app's Firebase project and Google's backend): the entry object.
package com.google.firebase.ktx

object Firebase
