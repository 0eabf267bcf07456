/*
 * Loads the system partition's build.prop into a Properties object once per instance and answers
 * lookups with a fallback default. getInstance builds a fresh reader, so the file is read again on
 * each call; a missing or unreadable file surfaces as IOException.
 */
package com.talnetro.hrs100.dialog;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BuildPropReader {

  private final Properties properties;

  private BuildPropReader() throws IOException {
    properties = new Properties();
    File file = new File(Environment.getRootDirectory(), "build.prop");
    try (InputStream inputStream = new FileInputStream(file)) {
      properties.load(inputStream);
    }
  }

  public String getProperty(String name, String defaultValue) {
    return properties.getProperty(name, defaultValue);
  }

  public static BuildPropReader getInstance() throws IOException {
    return new BuildPropReader();
  }
}
