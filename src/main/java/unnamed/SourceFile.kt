/*
 * Pairs an AccountRepository with a File and holds no logic.
 */
package unnamed

import java.io.File

public class SourceFile(
    public val source: AccountRepository,
    public val file: File
)
