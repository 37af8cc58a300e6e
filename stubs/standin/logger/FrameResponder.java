// Stands in for the data logger: one kind of frame the logger understands.
package standin.logger;

/**
 * Recognises one kind of frame and answers it. See {@link LoggerStandIn} for how responders are
 * added.
 */
public interface FrameResponder {

    /**
     * Looks at the first len bytes of buf: -1 when they do not start a frame of this kind, 0 when
     * they start one that is not complete yet, otherwise the length of the complete frame.
     */
    int frameLength(byte[] buf, int len);

    /**
     * The bytes to send back for a complete frame, or null to send nothing.
     */
    byte[] answer(byte[] frame, LoggerStandIn logger);
}
