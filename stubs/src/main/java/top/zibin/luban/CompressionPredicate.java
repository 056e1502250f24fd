// Stand-in for the Luban image compression library's filter, written from the app's calls.
package top.zibin.luban;

public interface CompressionPredicate {
    /** False keeps the image as it is (copied, not re-encoded). */
    boolean apply(String path);
}
