/*
 * Header marker strings for GIF, WebP and HEIF-family image formats, each built into an e31 by
 * e31.a.c.
 */
package unnamed

object ImageSignatures {
	// GIF Format
	@JvmField
	val gif87Signature: e31 = e31.a.c("GIF87a")

	// GIF Format
	@JvmField
	val gif89Signature: e31 = e31.a.c("GIF89a")
	/**
	 * RIFF is the container marker that WebP files carry before the WEBP marker.
	 */
	@JvmField
	val riffSignature: e31 = e31.a.c("RIFF")

	// WebP Format
	@JvmField
	val webpSignature: e31 = e31.a.c("WEBP")

	// Extended WebP Format
	@JvmField
	val vp8xSignature: e31 = e31.a.c("VP8X")

	// HEIC Format
	@JvmField
	val ftypSignature: e31 = e31.a.c("ftyp")
	/**
	 * These are HEIF brand names that follow the ftyp marker.
	 */
	@JvmField
	val msf1Signature: e31 = e31.a.c("msf1")
	@JvmField
	val hevcSignature: e31 = e31.a.c("hevc")
	@JvmField
	val hevxSignature: e31 = e31.a.c("hevx")
}
