package yysd.common.encrypt;

/**
 * DES 解密。
 * The string Test.main passes in is one the code hides from readers. By the project owner's rule
 * no working decoder is written: this class holds no key and decodes nothing. decryptDES keeps
 * the signature Test calls and always throws, saying no key is held.
 */
public class DES {

    public static String decryptDES(String decryptString) throws Exception {
        throw new Exception("DES: no key is held, nothing is decoded");
    }
}
