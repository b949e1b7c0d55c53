// Stand-in for the DNS agent SDK's storage interface, which the app implements.
package com.agent.platform;

import java.io.IOException;

public interface StorageProvider {

    void deleteFile(String path) throws IOException;

    boolean exists(String path);

    String getDefaultStoragePath();

    byte[] readFile(String path) throws IOException;

    void writeFile(String path, byte[] data) throws IOException;
}
