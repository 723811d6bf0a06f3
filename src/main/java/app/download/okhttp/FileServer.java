package app.download.okhttp;

import fi.iki.elonen.NanoHTTPD;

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
            FileInputStream is = new FileInputStream(fileUri);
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
