package unnamed;

public final class BannerEntity {
    // Instances carry no state, so any two are equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerEntity)) {
            return false;
        }
        return true;
    }

    // Always throws a NullPointerException.
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // Fixed text with every field null, whatever the instance; all instances print the same.
        return "BannerEntity(id=null, imageUrl=null, title=null, message=null, validTill=null, validFrom=null, redirectType=null, redirectExtraParam=null, typePath=null)";
    }
}
