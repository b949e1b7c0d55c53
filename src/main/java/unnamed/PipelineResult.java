package unnamed;

public class PipelineResult {
    public final byte[] data;
    public final Nonce sendKey;
    public final Nonce receiveKey;

    public PipelineResult(byte[] data, Nonce sendKey, Nonce receiveKey) {
        this.data = data;
        this.sendKey = sendKey;
        this.receiveKey = receiveKey;
    }
}
