package unnamed;

public interface Tokenizer {
}
