/*
 * Connects this module's layout resources to their binding classes for the AndroidX data binding
 * library. getDataBinder turns a layout resource id into a local number from 1 to 22 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the inflated root view carries the matching
 * "layout/<name>_0" tag and builds the binding for that layout. getLayoutId runs the other way,
 * from such a tag back to the resource id, through LayoutTagLookup. convertBrIdToString turns a
 * numeric binding variable id into its name through BrIdLookup. The layout tables and the switch
 * cases are kept separately but must list the same layouts, or lookups return null, return 0 or
 * throw.
 */
package com.garvolor.casts.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.databinding.PodcastActivityLoadingBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastEpisodeItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentBottomPlayerBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentDiscoverBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentDiscoverGenreItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentDiscoverPopularItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentEpisodeDetailsBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentGenreBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentHomeBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentNewsBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerInfoBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerParentBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentPopularBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentSearchBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastFragmentShowBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastGenreListItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastPopularShowItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastShowCollapsibleInfoBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastShowHeaderItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastShowMediaItemBindingImpl;
import com.garvolor.casts.lib.databinding.PodcastShowNumberedItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for the layouts and variable ids listed in its own tables; anything
 * else yields null or 0 rather than an exception, except for the tag checks in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "not one of these layouts". A new layout needs the next unused
   * number, a lookup entry and a switch case.
   */
  private static final int LAYOUT_PODCASTACTIVITYLOADING = 1;

  private static final int LAYOUT_PODCASTEPISODEITEM = 2;

  private static final int LAYOUT_PODCASTFRAGMENTBOTTOMPLAYER = 3;

  private static final int LAYOUT_PODCASTFRAGMENTDISCOVER = 4;

  private static final int LAYOUT_PODCASTFRAGMENTDISCOVERGENREITEM = 5;

  private static final int LAYOUT_PODCASTFRAGMENTDISCOVERPOPULARITEM = 6;

  private static final int LAYOUT_PODCASTFRAGMENTEPISODEDETAILS = 7;

  private static final int LAYOUT_PODCASTFRAGMENTGENRE = 8;

  private static final int LAYOUT_PODCASTFRAGMENTHOME = 9;

  private static final int LAYOUT_PODCASTFRAGMENTNEWS = 10;

  private static final int LAYOUT_PODCASTFRAGMENTPLAYER = 11;

  private static final int LAYOUT_PODCASTFRAGMENTPLAYERINFO = 12;

  private static final int LAYOUT_PODCASTFRAGMENTPLAYERPARENT = 13;

  private static final int LAYOUT_PODCASTFRAGMENTPOPULAR = 14;

  private static final int LAYOUT_PODCASTFRAGMENTSEARCH = 15;

  private static final int LAYOUT_PODCASTFRAGMENTSHOW = 16;

  private static final int LAYOUT_PODCASTGENRELISTITEM = 17;

  private static final int LAYOUT_PODCASTPOPULARSHOWITEM = 18;

  private static final int LAYOUT_PODCASTSHOWCOLLAPSIBLEINFO = 19;

  private static final int LAYOUT_PODCASTSHOWHEADERITEM = 20;

  private static final int LAYOUT_PODCASTSHOWMEDIAITEM = 21;

  private static final int LAYOUT_PODCASTSHOWNUMBEREDITEM = 22;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity 22
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each entry must pair a resource id with the constant whose switch case builds that layout's
    // binding; a layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_activity_loading, LAYOUT_PODCASTACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_episode_item, LAYOUT_PODCASTEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_bottom_player, LAYOUT_PODCASTFRAGMENTBOTTOMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_discover, LAYOUT_PODCASTFRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_discover_genre_item, LAYOUT_PODCASTFRAGMENTDISCOVERGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_discover_popular_item, LAYOUT_PODCASTFRAGMENTDISCOVERPOPULARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_episode_details, LAYOUT_PODCASTFRAGMENTEPISODEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_genre, LAYOUT_PODCASTFRAGMENTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_home, LAYOUT_PODCASTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_news, LAYOUT_PODCASTFRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_player, LAYOUT_PODCASTFRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_player_info, LAYOUT_PODCASTFRAGMENTPLAYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_player_parent, LAYOUT_PODCASTFRAGMENTPLAYERPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_popular, LAYOUT_PODCASTFRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_search, LAYOUT_PODCASTFRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_fragment_show, LAYOUT_PODCASTFRAGMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_genre_list_item, LAYOUT_PODCASTGENRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_popular_show_item, LAYOUT_PODCASTPOPULARSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_show_collapsible_info, LAYOUT_PODCASTSHOWCOLLAPSIBLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_show_header_item, LAYOUT_PODCASTSHOWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_show_media_item, LAYOUT_PODCASTSHOWMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_show_numbered_item, LAYOUT_PODCASTSHOWNUMBEREDITEM);
  }

  /**
   * Returns a fresh list holding one mapper, the base adapters mapper from
   * androidx.databinding.library.baseAdapters, so the data binding framework can consult it as
   * well; capacity 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null, and a known one
   * with a null tag throws RuntimeException. A known one whose tag is not exactly the expected
   * "layout/<name>_0" string throws IllegalArgumentException naming the layout and the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view,
      int layoutId) {
    // SparseIntArray returns 0 for ids it does not hold. For example
    // R.layout.podcast_fragment_home gives 9, while an id not listed in the static block gives 0
    // and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows, so views of other layouts may be
      // untagged without error here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of any type other than that exact
      // String fails the check and throws IllegalArgumentException rather than ClassCastException
      // or NullPointerException.
      switch(localizedLayoutId) {
        case  LAYOUT_PODCASTACTIVITYLOADING: {
          if ("layout/podcast_activity_loading_0".equals(tag)) {
            return new PodcastActivityLoadingBindingImpl(component, view);
          }
          // Reached for any tag that differs from the literal, even by its suffix; the message
          // includes the received tag so the mismatched layout can be found.
          throw new IllegalArgumentException("The tag for podcast_activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTEPISODEITEM: {
          if ("layout/podcast_episode_item_0".equals(tag)) {
            return new PodcastEpisodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTBOTTOMPLAYER: {
          if ("layout/podcast_fragment_bottom_player_0".equals(tag)) {
            return new PodcastFragmentBottomPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_bottom_player is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTDISCOVER: {
          if ("layout/podcast_fragment_discover_0".equals(tag)) {
            return new PodcastFragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTDISCOVERGENREITEM: {
          if ("layout/podcast_fragment_discover_genre_item_0".equals(tag)) {
            return new PodcastFragmentDiscoverGenreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_discover_genre_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTDISCOVERPOPULARITEM: {
          if ("layout/podcast_fragment_discover_popular_item_0".equals(tag)) {
            return new PodcastFragmentDiscoverPopularItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_discover_popular_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTEPISODEDETAILS: {
          if ("layout/podcast_fragment_episode_details_0".equals(tag)) {
            return new PodcastFragmentEpisodeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_episode_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTGENRE: {
          if ("layout/podcast_fragment_genre_0".equals(tag)) {
            return new PodcastFragmentGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTHOME: {
          if ("layout/podcast_fragment_home_0".equals(tag)) {
            // For a view inflated from podcast_fragment_home with tag
            // "layout/podcast_fragment_home_0", the lookup gives 9, this case matches, and a new
            // PodcastFragmentHomeBindingImpl is returned.
            return new PodcastFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTNEWS: {
          if ("layout/podcast_fragment_news_0".equals(tag)) {
            return new PodcastFragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTPLAYER: {
          if ("layout/podcast_fragment_player_0".equals(tag)) {
            return new PodcastFragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTPLAYERINFO: {
          if ("layout/podcast_fragment_player_info_0".equals(tag)) {
            return new PodcastFragmentPlayerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_player_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTPLAYERPARENT: {
          if ("layout/podcast_fragment_player_parent_0".equals(tag)) {
            return new PodcastFragmentPlayerParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_player_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTPOPULAR: {
          if ("layout/podcast_fragment_popular_0".equals(tag)) {
            return new PodcastFragmentPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTSEARCH: {
          if ("layout/podcast_fragment_search_0".equals(tag)) {
            return new PodcastFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTFRAGMENTSHOW: {
          if ("layout/podcast_fragment_show_0".equals(tag)) {
            return new PodcastFragmentShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment_show is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTGENRELISTITEM: {
          if ("layout/podcast_genre_list_item_0".equals(tag)) {
            return new PodcastGenreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_genre_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTPOPULARSHOWITEM: {
          if ("layout/podcast_popular_show_item_0".equals(tag)) {
            return new PodcastPopularShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_popular_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTSHOWCOLLAPSIBLEINFO: {
          if ("layout/podcast_show_collapsible_info_0".equals(tag)) {
            return new PodcastShowCollapsibleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_show_collapsible_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTSHOWHEADERITEM: {
          if ("layout/podcast_show_header_item_0".equals(tag)) {
            return new PodcastShowHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_show_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTSHOWMEDIAITEM: {
          if ("layout/podcast_show_media_item_0".equals(tag)) {
            return new PodcastShowMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_show_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTSHOWNUMBEREDITEM: {
          if ("layout/podcast_show_numbered_item_0".equals(tag)) {
            return new PodcastShowNumberedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_show_numbered_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, since each of the 22 stored numbers
    // has a case above that either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: null or empty input gives null, and only the tag of the first view is read
   * and checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also ends at the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id, returning 0 for a null tag or for any tag
   * not listed in LayoutTagLookup. For example "layout/podcast_fragment_news_0" gives
   * R.layout.podcast_fragment_news.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed only when present, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 8 are listed, so 4 gives "item", and any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Holder class whose table is built when the class is first used, which happens on the first
   * convertBrIdToString call.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames;

    static {
      // Capacity 9 matches the nine entries put below, ids 0 through 8 with no gaps.
      brIdNames = new SparseArray<String>(9);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "clickListener");
      brIdNames.put(2, "clickListenerMediaItems");
      brIdNames.put(3, "clickListenerPopularAll");
      brIdNames.put(4, "item");
      brIdNames.put(5, "items");
      brIdNames.put(6, "position");
      brIdNames.put(7, "status");
      brIdNames.put(8, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout table, built on first use by getLayoutId. Its keys must be
   * the same strings getDataBinder compares against, or a tag accepted there would map to 0 here.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // Holds one tag per layout listed in INTERNAL_LAYOUT_ID_LOOKUP, so the 22 entries here and
      // there must stay in step.
      layoutIdsByTag = new HashMap<String, Integer>(22);
      layoutIdsByTag.put("layout/podcast_activity_loading_0", R.layout.podcast_activity_loading);
      layoutIdsByTag.put("layout/podcast_episode_item_0", R.layout.podcast_episode_item);
      layoutIdsByTag.put("layout/podcast_fragment_bottom_player_0", R.layout.podcast_fragment_bottom_player);
      layoutIdsByTag.put("layout/podcast_fragment_discover_0", R.layout.podcast_fragment_discover);
      layoutIdsByTag.put("layout/podcast_fragment_discover_genre_item_0", R.layout.podcast_fragment_discover_genre_item);
      layoutIdsByTag.put("layout/podcast_fragment_discover_popular_item_0", R.layout.podcast_fragment_discover_popular_item);
      layoutIdsByTag.put("layout/podcast_fragment_episode_details_0", R.layout.podcast_fragment_episode_details);
      layoutIdsByTag.put("layout/podcast_fragment_genre_0", R.layout.podcast_fragment_genre);
      layoutIdsByTag.put("layout/podcast_fragment_home_0", R.layout.podcast_fragment_home);
      layoutIdsByTag.put("layout/podcast_fragment_news_0", R.layout.podcast_fragment_news);
      layoutIdsByTag.put("layout/podcast_fragment_player_0", R.layout.podcast_fragment_player);
      layoutIdsByTag.put("layout/podcast_fragment_player_info_0", R.layout.podcast_fragment_player_info);
      layoutIdsByTag.put("layout/podcast_fragment_player_parent_0", R.layout.podcast_fragment_player_parent);
      layoutIdsByTag.put("layout/podcast_fragment_popular_0", R.layout.podcast_fragment_popular);
      layoutIdsByTag.put("layout/podcast_fragment_search_0", R.layout.podcast_fragment_search);
      layoutIdsByTag.put("layout/podcast_fragment_show_0", R.layout.podcast_fragment_show);
      layoutIdsByTag.put("layout/podcast_genre_list_item_0", R.layout.podcast_genre_list_item);
      layoutIdsByTag.put("layout/podcast_popular_show_item_0", R.layout.podcast_popular_show_item);
      layoutIdsByTag.put("layout/podcast_show_collapsible_info_0", R.layout.podcast_show_collapsible_info);
      layoutIdsByTag.put("layout/podcast_show_header_item_0", R.layout.podcast_show_header_item);
      layoutIdsByTag.put("layout/podcast_show_media_item_0", R.layout.podcast_show_media_item);
      layoutIdsByTag.put("layout/podcast_show_numbered_item_0", R.layout.podcast_show_numbered_item);
    }
  }
}
