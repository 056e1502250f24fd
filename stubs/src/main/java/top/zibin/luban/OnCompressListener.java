// Stand-in for the Luban image compression library's callback, written from the app's calls.
// Every method is called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
