package api;

import java.util.concurrent.ExecutorService;

/**
 * The loader's configuration: each component a caller gives replaces the default one; a null
 * answer lets the loader build its default. {@code new Config() {}} takes every default.
 */
public interface Config {

    default Storage getStorage() {
        return null;
    }

    default MemoryCache getMemoryCache() {
        return null;
    }

    default FileCache getFileCache() {
        return null;
    }

    default Decoder getDecoder() {
        return null;
    }

    default ResultHandler getResultHandler() {
        return null;
    }

    default Downloader getDownloader() {
        return null;
    }

    default ExecutorService getExecutor() {
        return null;
    }

    /**
     * A null sink leaves the loader's log silent.
     */
    default LogSink getLogSink() {
        return null;
    }
}
