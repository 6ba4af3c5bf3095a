/*
 * Holds a name in two languages, my and en, and picks one to show.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Names implements Serializable {

    @SerializedName("my")
    private String my;
    @SerializedName("en")
    private String en;


    public String getEn() {
        return en;
    }

    /**
     * Returns my only when non-empty and different from en; otherwise en, so my "" with en "Pop"
     * gives "Pop".
     */
    public String getMy() {

        if(!TextUtils.isEmpty(my) && (en == null || !en.equals(my)) ){
            return my;
        }
        return en;
    }

    public String getName() {

        return getMy();
    }

    public String getLocaleName() {

        return Locale.getDefault().getDisplayLanguage().equals("English") ? getEn() : getMy();
   }

    public Names(String name) {
        this.en = name;
        this.my = name;
    }
}
