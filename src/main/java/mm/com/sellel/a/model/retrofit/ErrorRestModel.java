/*
 * Turns a failed Retrofit response's error body into a code and a message, taken from the object
 * under either the error key or the exception key. fromJson returns null when the body cannot be
 * read or parsed. The getters fall back to ResponseCode.ERROR_GENERIC and "Unknown error" when no
 * such object was present.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.events.TokenExpired;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ErrorRestModel {

  @SerializedName(value = "error", alternate = "exception") private Error exception;

  public static ErrorRestModel fromJson(Response response) {
    Gson gson = new GsonBuilder().create();

    // A 401 posts TokenExpired on the default EventBus before parsing, whatever the body holds.
    if (response.code() == 401) {
      EventBus.getDefault().post(new TokenExpired());
    }

    ErrorRestModel model = null;
    try {
      // errorBody() is null for successful responses, and string() consumes the body so it cannot
      // be read twice. Every failure here is swallowed, so callers must null-check the result.
      model = gson.fromJson(response.errorBody().string(), ErrorRestModel.class);
    } catch (Exception e) {
    }

    return model;
  }

  public int getCode() {
    if (exception != null) {
      return exception.code;
    }

    return ResponseCode.ERROR_GENERIC;
  }

  public String getMessage() {
    if (exception != null) {
      return exception.message;
    }

    return "Unknown error";
  }

  private static class Error {
    @SerializedName("code") int code;
    @SerializedName("message") String message;
  }
}
