package abs.backend.prolog;

/** What the Prolog backend knows of reachable code; handed through the generators. */
public class ReachabilityInformation {
}
