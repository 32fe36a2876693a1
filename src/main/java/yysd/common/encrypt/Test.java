/*
 * Decrypts one fixed string with DES.decryptDES and prints the result; any exception is printed
 * and main still returns normally.
 */
package yysd.common.encrypt;

public class Test {
    public static void main(String[] args) {
        String text = "rQFr+gedwTC9HDJVykvd0ELBtHHmaZxHGgUKQOlUO8g6REDWY/6rBnq2+vpjF29wEgHlQAi46DUW7nN/RyDC9bTb+olR9CO/";
        //解密字符串
        String result2 = null;
        try {
            result2 = DES.decryptDES(text);
            System.out.println("DES encode text is "+ result2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
