package com.ixberio.klikinapp.utils.notifications;

/**
 * Plain stand-in for the push-messaging service (none here): registering the device's
 * token does nothing.
 */
public class PushMessagingService {

    public static void registerPushToken() {
    }
}
