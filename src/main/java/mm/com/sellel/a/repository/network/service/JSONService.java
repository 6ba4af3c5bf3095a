/*
 * Fetches the Home model from one fixed index.json path.
 */
package mm.com.sellel.a.repository.network.service;

import mm.com.sellel.a.model.Home;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JSONService {
    @GET("/sellelmenu/MM/resources/SELLEL/index.json")
    Call<Home> getHome();
}
