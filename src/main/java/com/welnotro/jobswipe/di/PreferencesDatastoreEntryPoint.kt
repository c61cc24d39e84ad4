/*
 * Exposes the singleton PreferencesDatastore to classes Hilt cannot inject, which fetch it with
 * EntryPointAccessors.
 */
package com.welnotro.jobswipe.di

import com.welnotro.jobswipe.util.PreferencesDatastore

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreferencesDatastoreEntryPoint {
    fun getDatastore(): PreferencesDatastore
}
