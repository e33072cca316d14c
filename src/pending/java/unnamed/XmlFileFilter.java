/*
 * Accepts a file when StringsKt.L returns true for the value that FilePathReader.read returns for
 * that file.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class XmlFileFilter implements FileFilter {
   @Override
   public final boolean accept(final File file) {
      FileConstants.Companion companion = FileConstants.COMPANION;
      return StringsKt.L(FilePathReader.read(file));
   }
}
