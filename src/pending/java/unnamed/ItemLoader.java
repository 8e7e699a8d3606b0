/*
 * Declares loaders for browse lists, most of them taking a Session and a query. Track lists for a
 * BrowseItem take a limit or page size, and two of them also take an offset and a PageCallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Loads item lists for browsing.
public interface ItemLoader {
    List loadCategories(CategoryQuery query);

    List loadAlbumTracksPaged(Session session, BrowseItem item, int offset, int limit, PageCallback callback);

    List loadFavoritesTracks(Session session, BrowseItem item, int offset, int pageSize, PageCallback callback);

    List loadAlbums(Session session, AlbumQuery sortOrder);

    /**
     * Artist and playlist loads return ArrayList and take a listener instead of a Session.
     */
    ArrayList loadArtists(ArtistQuery query, ResultListener albumCallback);

    ArrayList loadPlaylists(PlaylistQuery query, ResultListener listener);

    List loadGenres(Session session, GenreQuery genreFilter);

    List loadHistoryTracks(Session session, BrowseItem item, int pageSize);

    List loadGenreItems(Session session, GenreQuery genreFilter);

    List loadRecentlyPlayedTracks(Session session, BrowseItem item, int limit);
}
