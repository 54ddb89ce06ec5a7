/*
 * Immutable value holder for one stored banner: nine string fields set once in the constructor,
 * with equals, hashCode and toString built from all nine, so two banners match only when every
 * field matches.
 */
package unnamed;

import java.util.Objects;

/** A casino lobby banner as the banners table keeps it (schema in CasinoDatabaseSchemaDelegate). */
public final class BannerEntity {
    public final String id;
    public final String imageUrl;
    public final String title;
    public final String message;
    /**
     * validTill and validFrom stay raw strings; nothing here parses or compares them as dates.
     */
    public final String validTill;
    public final String validFrom;
    public final String redirectType;
    public final String redirectExtraParam;
    public final String typePath;

    public BannerEntity(String id, String imageUrl, String title, String message, String validTill, String validFrom,
                        String redirectType, String redirectExtraParam, String typePath) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.message = message;
        this.validTill = validTill;
        this.validFrom = validFrom;
        this.redirectType = redirectType;
        this.redirectExtraParam = redirectExtraParam;
        this.typePath = typePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerEntity)) {
            return false;
        }
        BannerEntity other = (BannerEntity) obj;
        // id, imageUrl, redirectType and typePath are dereferenced directly, so a null in any of
        // them on this side throws NullPointerException; the other five go through Objects.equals,
        // where two nulls count as equal.
        return id.equals(other.id) && imageUrl.equals(other.imageUrl) && Objects.equals(title, other.title)
                && Objects.equals(message, other.message) && Objects.equals(validTill, other.validTill)
                && Objects.equals(validFrom, other.validFrom) && redirectType.equals(other.redirectType)
                && Objects.equals(redirectExtraParam, other.redirectExtraParam) && typePath.equals(other.typePath);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls and covers the same nine fields equals compares, so equal
        // banners hash alike.
        return Objects.hash(id, imageUrl, title, message, validTill, validFrom, redirectType, redirectExtraParam, typePath);
    }

    @Override
    public final String toString() {
        return "BannerEntity(id=" + id + ", imageUrl=" + imageUrl + ", title=" + title + ", message=" + message
                + ", validTill=" + validTill + ", validFrom=" + validFrom + ", redirectType=" + redirectType
                + ", redirectExtraParam=" + redirectExtraParam + ", typePath=" + typePath + ")";
    }
}
