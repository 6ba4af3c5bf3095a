/*
 * Tracks-screen model that adds no behaviour of its own. Its injectable constructor stores the two
 * repositories into fields inherited from CommonDefaultTracksModel, and that class does the work
 * with them.
 */
package mm.com.sellel.a.screens.tracks.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.tracks.TracksModel;

/**
 * Default tracks model.
 */
public class DefaultTracksModel extends CommonDefaultTracksModel implements TracksModel {

  @Inject
  public DefaultTracksModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    super();
    this.networkRepository = networkRepository;
    this.databaseRepository = databaseRepository;
  }

}
