package redstone.skywars.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class download {

    // Copies what the url serves into the file, replacing it. A url that can't be reached or read
    // throws IOException.
    public static void url(URL url, String file) throws IOException {
        try(InputStream in = url.openStream()) {
            Files.copy(in, Paths.get(file), StandardCopyOption.REPLACE_EXISTING);
        }
    }

}
