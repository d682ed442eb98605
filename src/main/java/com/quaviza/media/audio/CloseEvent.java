/*
 * Carries no data; posting it on EventBus makes LocalNotifier refresh its notification.
 */
package com.quaviza.media.audio;

public class CloseEvent {
}
