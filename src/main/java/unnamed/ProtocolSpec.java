package unnamed;

import java.util.List;

public interface ProtocolSpec {
    int getVersion();

    List<List<Integer>> getRounds();

    int[] getEncryptOps();

    int[] getDecryptOps();
}
