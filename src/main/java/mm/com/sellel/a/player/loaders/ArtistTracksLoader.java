/*
 * Fetches one page of an artist's tracks through the model it was built with, using the source id
 * set beforehand. setSourceId must come before loadNextPart, and the page strings are passed on as
 * strings.
 */
package mm.com.sellel.a.player.loaders;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.screens.artist.ArtistModel;
import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;

public class ArtistTracksLoader implements TracksLoader {

    private CommonTracksModel model;
    private String sourceId;

    public ArtistTracksLoader(CommonTracksModel model) {
        this.model = model;
    }

    public CommonTracksModel getMethod() {
        return model;
    }

    @Override
    public void loadNextPart(String nextPageOffset, String pageLimit, ObjectCallback callback) {
        // An ArtistMoreModel is used as such, and any other model is cast to ArtistModel, so only
        // these two types can serve here.
        if (model instanceof ArtistMoreModel)
            ((ArtistMoreModel) model).getArtistsTracks(sourceId, pageLimit, nextPageOffset, callback);
        else
            ((ArtistModel) model).getArtistsTracks(sourceId, pageLimit, nextPageOffset, callback);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
