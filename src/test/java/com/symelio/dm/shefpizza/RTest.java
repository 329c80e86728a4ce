/*
 * Packages the resources with aapt, dumps the resource table, and checks that every R field's id
 * is listed under its own type and name.
 */
package com.symelio.dm.shefpizza;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdResolvesToItsResource() throws Exception {
    Process aapt = new ProcessBuilder("sh", "-c",
        "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/shefpizza.ap_"
        + " && aapt dump resources target/shefpizza.ap_").redirectErrorStream(true).start();
    // Dots become underscores so that the package name and dotted resource names match R's
    // flattened field names.
    String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // An id of 0x7f020001 on field logo in type drawable gives "0x7f020001
        // com_symelio_dm_shefpizza:drawable/logo".
        String line = String.format("0x%08x com_symelio_dm_shefpizza:%s/%s",
            field.getInt(null), type.getSimpleName(), field.getName());
        assertTrue(line, dump.contains(line));
      }
    }
  }
}
