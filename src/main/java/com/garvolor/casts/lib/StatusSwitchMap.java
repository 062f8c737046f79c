/*
 * Builds two int tables, one for PodcastApiStatus and one for RssFeedParsingStatus, each indexed
 * by a constant's ordinal and holding a case number: LOADING maps to 1, ERROR to 2 and DONE to 3.
 * Any other constant keeps 0.
 */
package com.garvolor.casts.lib;

import com.garvolor.casts.mediaplayer.network.PodcastApiStatus;
import com.garvolor.casts.mediaplayer.network.rss.RssFeedParsingStatus;

public final class StatusSwitchMap {
  /**
   * Sized from values().length so every constant's ordinal is a valid index.
   */
  public static final int[] $SwitchMap$com$cobalt$casts$mediaplayer$network$PodcastApiStatus = new int[PodcastApiStatus.values().length];
  public static final int[] $SwitchMap$com$cobalt$casts$mediaplayer$network$rss$RssFeedParsingStatus;

  static {
    $SwitchMap$com$cobalt$casts$mediaplayer$network$PodcastApiStatus[PodcastApiStatus.LOADING.ordinal()] = 1;
    $SwitchMap$com$cobalt$casts$mediaplayer$network$PodcastApiStatus[PodcastApiStatus.ERROR.ordinal()] = 2;
    $SwitchMap$com$cobalt$casts$mediaplayer$network$PodcastApiStatus[PodcastApiStatus.DONE.ordinal()] = 3;
    // Created inside the static block, since this final field has no initializer at its
    // declaration.
    $SwitchMap$com$cobalt$casts$mediaplayer$network$rss$RssFeedParsingStatus = new int[RssFeedParsingStatus.values().length];
    $SwitchMap$com$cobalt$casts$mediaplayer$network$rss$RssFeedParsingStatus[RssFeedParsingStatus.LOADING.ordinal()] = 1;
    $SwitchMap$com$cobalt$casts$mediaplayer$network$rss$RssFeedParsingStatus[RssFeedParsingStatus.ERROR.ordinal()] = 2;
    $SwitchMap$com$cobalt$casts$mediaplayer$network$rss$RssFeedParsingStatus[RssFeedParsingStatus.DONE.ordinal()] = 3;
  }
}
