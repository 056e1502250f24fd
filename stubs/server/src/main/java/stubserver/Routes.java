package stubserver;

/** Stand-in server: one app area's paths. Each area's class registers its handlers, see StubServer. */
public interface Routes {
    void register(StubServer server);
}
