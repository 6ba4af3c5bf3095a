/*
 * A pair of name strings, en and my, stored in Realm. set fills them directly, while setObjectData
 * fills them from an Album or a PlayList. getName picks one of the two by the device's default
 * locale.
 */
package mm.com.sellel.a.model.realm;

import android.text.TextUtils;

import io.realm.RealmObject;

import java.util.Locale;

import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;

public class RealmNames extends RealmObject {
    private String en;
    private String my;

    public void set(String en, String my) {
        this.en = en;
        this.my = my;
    }

    public void setObjectData(Object object, boolean isTitle) {
        if (object instanceof Album) {
            Album album = (Album) object;
            // For an artist name, both fields receive the same already-resolved getName() value,
            // so the two variants are identical.
            this.en = isTitle ? album.getTitle().getEn() : album.getArtistName().getName();
            this.my = isTitle ? album.getTitle().getMy() : album.getArtistName().getName();
        }
        if (object instanceof PlayList) {
            PlayList playList = (PlayList) object;
            // A PlayList only assigns en, and my keeps whatever it held before. Any other object
            // type changes nothing.
            this.en = isTitle ? playList.getName() : playList.getMemberName();
        }
    }

    public String getEn() {
        return en;
    }

    public String getMy() {
        return TextUtils.isEmpty(my) ? en : my;
    }

    public String getName() {
        // getDisplayLanguage() is rendered in the default locale, so this equals "English" only
        // for an English default locale. Every other locale goes to getMy, which falls back to en
        // when my is empty.
        return Locale.getDefault().getDisplayLanguage().equals("English")
                ? getEn() : getMy();
    }
}
