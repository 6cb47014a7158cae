/*
 * Builds display names for tracks from a media3 Format, naming audio tracks here and passing every
 * other type to DefaultTrackNameProvider. The track type is inferred from the sample MIME type,
 * then from the codecs, then from frame size or audio parameters. An audio name prefers the
 * explicit label, otherwise it joins the language and role flags with the localized list pattern,
 * and as a last resort it uses the unknown-track string.
 */
package app.tracks;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.ui.DefaultTrackNameProvider;

import de.galvovio.west_ham_united.R;

import java.util.Locale;

public final class LocalizedTrackNameProvider extends DefaultTrackNameProvider {

    public final Resources resources;

    public LocalizedTrackNameProvider(final Resources resources) {
        super(resources);
        this.resources = Assertions.checkNotNull(resources);
    }

    public static String getTrackLabel(final Format format) {
        // Returns "" instead of null so callers can test the length directly.
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    public static String getLanguageName(final Format format) {
        final String language = format.language;
        // A missing language or the undetermined code "und" gives an empty name.
        if (TextUtils.isEmpty(language) || C.LANGUAGE_UNDETERMINED.equals(language)) {
            return "";
        }
        final Locale languageLocale =
                Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
        return languageLocale.getDisplayName();
    }

    public static int inferPrimaryTrackType(final Format format) {
        final int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO;
        }
        // Frame size counts as video only when neither the MIME type nor the codecs gave a hint,
        // so it is checked before the audio fields.
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
            return C.TRACK_TYPE_AUDIO;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    public final String buildRoleString(final Format format) {
        String roleInfo = "";
        // Flags are tested in a fixed order, so the roles read alternate, supplementary,
        // commentary, captions; alternate plus commentary yields those two strings joined by the
        // list pattern.
        if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            roleInfo = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            roleInfo = joinWithSeparator(roleInfo, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            roleInfo = joinWithSeparator(roleInfo, resources.getString(R.string.exo_track_role_commentary));
        }
        // Either caption flag adds the closed-captions text once.
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            roleInfo = joinWithSeparator(roleInfo, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleInfo;
    }

    public final String joinWithSeparator(final String... items) {
        String itemList = "";
        for (String element : items) {
            // Empty items are skipped so no stray separators appear; later items are folded in
            // pairs, so A, B, C becomes format(format(A, B), C).
            if (element.length() > 0) {
                if (TextUtils.isEmpty(itemList)) {
                    itemList = element;
                } else {
                    itemList = resources.getString(R.string.exo_item_list, itemList, element);
                }
            }
        }
        return itemList;
    }

    @Override
    public final String getTrackName(final Format format) {
        final int trackType = inferPrimaryTrackType(format);
        if (trackType == C.TRACK_TYPE_AUDIO) {
            final String trackLabel = getTrackLabel(format);
            final String languageAndRole = joinWithSeparator(getLanguageName(format), buildRoleString(format));
            // An explicit label replaces the language and role text entirely.
            String result = TextUtils.isEmpty(trackLabel) ? languageAndRole : trackLabel;
            if (result.length() == 0) {
                result = resources.getString(R.string.exo_track_unknown);
            }
            return result;
        }
        return super.getTrackName(format);
    }
}
