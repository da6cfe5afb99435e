package com.ixberio.klikinapp.utils.notifications;

/**
 * Registro del dispositivo para notificaciones push. En esta version no hay servicio de
 * mensajeria push: registrar el token no hace nada.
 */
public class PushMessagingService {

    public static void registerPushToken() {
    }
}
