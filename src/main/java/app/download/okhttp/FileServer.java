/*
 * NanoHTTPD server that treats each request URI as a file path and streams that file back as
 * application/octet-stream.
 */
package app.download.okhttp;

import app.download.util.DownloadPaths;
import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileServer extends NanoHTTPD {
    public FileServer(@NotNull String hostname, int port) {
        super(hostname, port);
    }

    private final Response buildFileResponse(IHTTPSession session) {
        try {
            String fileUri = null;
            if (session != null) {
                fileUri = session.getUri();
            }
            // Only files inside the download folder are served; any other path answers Not Found.
            File file = new File(fileUri).getCanonicalFile();
            // Both paths are canonical, so ".." and symlinks are resolved before comparing; the
            // appended separator keeps a sibling such as /dl2 from matching /dl and excludes the
            // folder itself.
            if (!file.getPath().startsWith(new File(DownloadPaths.getDownloadPath()).getCanonicalPath() + File.separator)) {
                throw new FileNotFoundException(fileUri);
            }
            FileInputStream is = new FileInputStream(file);
            return newFixedLengthResponse(Response
                            .Status.OK, "application/octet-stream", is, is.available());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    @Nullable
    public Response serve(@Nullable IHTTPSession session) {
        return buildFileResponse(session);
    }
}
