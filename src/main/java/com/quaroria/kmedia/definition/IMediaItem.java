package com.quaroria.kmedia.definition;

import android.net.Uri;
import android.os.Bundle;

/**
 * One playable item of a media queue: its id, the Uri to play, and what a notification or
 * playlist shows for it.
 */
public interface IMediaItem {

    String getMediaId();

    Uri getMediaUri();

    CharSequence getTitle();

    CharSequence getDescription();

    Uri getIconUri();

    Bundle getExtras();
}
