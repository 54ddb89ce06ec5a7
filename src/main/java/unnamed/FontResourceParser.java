/*
 * Reads a font resource XML document into a FontResult: either a provider-backed family or an
 * array of local font entries. parse moves to the first start tag, requires it to be font-family
 * and hands off to readFamily. readFamily takes the provider path when authority, package and
 * query are all set, loading Base64 certificate sets through readCertificates. Otherwise it
 * collects each font child through readFont. skip consumes a whole subtree and is used wherever an
 * element is ignored.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontResourceParser {

  public static FontResult parse(XmlResourceParser parser, Resources resources) throws
      XmlPullParserException, IOException {
    int type;
    // Steps past any events before the first element; reaching the end of the document first means
    // there is no element, which throws below.
    while ((type = parser.next()) != XmlPullParser.START_TAG
        && type != XmlPullParser.END_DOCUMENT) {
      // Empty loop
    }
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    // require throws an XmlPullParserException when the root tag is not font-family.
    parser.require(XmlPullParser.START_TAG,null,"font-family");
    if (parser.getName().equals("font-family")) {
        return readFamily(parser, resources);
    } else {
      skip(parser);
      return null;
    }
  }

  /**
   * Wraps the parser's current tag as an attribute set, so the parser must sit on that start tag;
   * the caller must recycle the returned array.
   */
  static TypedArray obtainAttributes(Resources resources, XmlPullParser parser, int[] attrs) {
    final AttributeSet set = Xml.asAttributeSet(parser);
    return resources.obtainAttributes(set, attrs);
  }

  private static FontResult readFamily(
      XmlPullParser parser, Resources resources) throws IOException, XmlPullParserException {
    TypedArray array = obtainAttributes(resources, parser, 
            FontAttributeIds.FONT_FAMILY_ATTRS);

    // Indices follow FONT_FAMILY_ATTRS: 0 authority, 1 certs, 2 fallback query, 3 fetch strategy,
    // 4 fetch timeout, 5 package, 6 query, 7 system font family.
    String authority = array.getString(0);
    String packageName = array.getString(5);
    String query = array.getString(6);
    String systemFont = array.getString(2);
    int cert = array.getResourceId(1, 0);
    int weight = array.getInteger(3, 1);
    int style = array.getInteger(4, 500);
    String systemFontFamily = array.getString(7);

    // Recycled before either return path, since all values have been copied out.
    array.recycle();

    if (authority != null && packageName != null && query != null) {
      // A provider family ignores its child elements; each is skipped until the family's end tag.
      while (parser.next() != XmlPullParser.END_TAG) {
        skip(parser);
      }

      List<List<byte[]>> certs = readCertificates(resources, cert);

      // A fallback-query string, when present, gets its own request with the same authority,
      // package and certificates.
      CallableItem systemMatch = systemFont != null
              ? new CallableItem(authority, packageName, systemFont, certs)
              : null;

      CallableItem providerMatch = new CallableItem(authority,
              packageName, query, certs);
      // The query request is passed first and the fallback request, which may be null, second.
      return new FontFamilyFiles(providerMatch, systemMatch,
            weight, style, systemFontFamily);
    }

    final List<FontFileEntry> fontList = new ArrayList<>();
    // Only font tags are read; other elements are skipped whole, and non-tag events are passed
    // over.
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if (parser.getName().equals("font")) {
        fontList.add(readFont(parser, resources));
      } else {
        skip(parser);
      }
    }
    // A family with no font children yields null rather than an empty array.
    if (fontList.isEmpty()) {
      return null;
    }
    return new FontFileArray(fontList.toArray(new FontFileEntry[]{}));
  }

  /**
   * Accepts either an array of array references, one certificate set each, or a single string
   * array used as one set. Example: an id of 0 or an empty array returns an empty list; a first
   * item of reference type makes each nonzero reference a separate set.
   */
  public static List<List<byte[]>> readCertificates(Resources resources, int certsId) {
    if (certsId == 0) {
      return Collections.emptyList();
    }
    TypedArray typedArray = resources.obtainTypedArray(certsId);
    try {
      if (typedArray.length() == 0) {
        return Collections.emptyList();
      }
      List<List<byte[]>> result = new ArrayList<>();
      // Only the first item's type decides the format; reference ids of 0 are dropped.
      if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
        for (int i = 0; i < typedArray.length(); i++) {
          int certId = typedArray.getResourceId(i, 0);
          if (certId != 0) {
            String[] stringArray = resources.getStringArray(certId);
            result.add(toByteArrayList(stringArray));
          }
        }
      } else {
        result.add(toByteArrayList(resources.getStringArray(certsId)));
      }
      return result;
    } finally {
      // Recycles the typed array on every path, the early empty return included.
      typedArray.recycle();
    }
  }

  private static List<byte[]> toByteArrayList(String[] stringArray) {
    List<byte[]> result = new ArrayList<>();
    for (String item: stringArray) {
      // Each string is decoded as standard Base64; malformed input makes decode throw
      // IllegalArgumentException.
      byte[] decoded = Base64.decode(item, Base64.DEFAULT);
      result.add(decoded);
    }
    return result;
  }

  /**
   * Result for a family of local font files, kept in document order.
   */
  public static final class FontFileArray implements FontResult {
    public final FontFileEntry[] files;

    public FontFileArray(final FontFileEntry[] entries) {
      files = entries;
    }
  }

  public static final class FontFileEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;
    public final int resourceId;

    public FontFileEntry(int weight, String fileName, int ttcIndex, boolean italic, int resourceId) {
      this.weight = weight;
      this.italic = italic;
      this.fileName = fileName;
      this.ttcIndex = ttcIndex;
      this.resourceId = resourceId;
    }
  }

  /**
   * Result for a provider-backed family; secondaryFile is null when no fallback query was given.
   */
  public static final class FontFamilyFiles implements FontResult {
    public final CallableItem primaryFile;
    public final CallableItem secondaryFile;
    public final int fontStyle;
    public final int fontWeight;
    public final String systemFontFamily;

    public FontFamilyFiles(
        CallableItem primaryFile, CallableItem secondaryFile, int fontStyle,
        int fontWeight, String systemFontFamily) {
      this.primaryFile = primaryFile;
      this.secondaryFile = secondaryFile;
      this.fontStyle = fontStyle;
      this.fontWeight = fontWeight;
      this.systemFontFamily = systemFontFamily;
    }
  }

  /**
   * Common type so parse can return either result shape; callers must tell them apart by type.
   */
  public interface FontResult {
  }

  /**
   * Must be called with the parser on a start tag: depth starts at 1 and reaches 0 at the matching
   * end tag. Example: on <a><b/></a>, the events are start b (depth 2), end b (1) and end a (0),
   * where the loop stops.
   */
  public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
    int depth = 1;
    while (depth > 0) {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
        default:
          break;
      }
    }
  }

  private static FontFileEntry readFont(XmlPullParser parser, Resources resources)
      throws XmlPullParserException, IOException {
    TypedArray array = obtainAttributes(resources, parser, FontAttributeIds.FONT_ITEM_ATTRS);

    // Example: weight is read from index 8 if it has a value, otherwise from index 1, defaulting
    // to 400.
    int weightAttr = array.hasValue(8) ? 8 : 1;
    int weight = array.getInt(weightAttr, 400 /* normal weight */);

    int styleAttr = array.hasValue(6) ? 6 : 2;
    // Italic only when the style value is exactly 1.
    boolean isItalic = 1 == array.getInt(styleAttr, 0);

    int ttcAttr = array.hasValue(9) ? 9 : 3;
    int fileAttr = array.hasValue(7) ? 7 : 4;
    // This string is read but is not stored in the entry.
    final String variationSettings = array.getString(fileAttr);
    final int ttcIndex = array.getInt(ttcAttr, 0);

    int resourceAttr = array.hasValue(5) ? 5 : 0;
    int resourceId = array.getResourceId(resourceAttr, 0);
    // The file name and the resource id come from the same index, 5 or 0.
    final String fileName = array.getString(resourceAttr);
    array.recycle();
    // Consumes any children, so the caller's loop resumes after this font's end tag.
    while (parser.next() != XmlPullParser.END_TAG) {
      skip(parser);
    }
    return new FontFileEntry(weight, fileName, ttcIndex, isItalic, resourceId);
  }
}
