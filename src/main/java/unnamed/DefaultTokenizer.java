package unnamed;

public class DefaultTokenizer implements Tokenizer {
}
