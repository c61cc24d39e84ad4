// Stand-in for customer.io's push module (not served by Maven Central): nothing is sent.
package io.customer.messagingpush

class ModuleMessagingPushFCM
