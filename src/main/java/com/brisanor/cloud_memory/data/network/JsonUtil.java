package com.brisanor.cloud_memory.data.network;

public class JsonUtil {

    /**
     * 格式化json字符串
     * 针对服务器端返回的带有转义字符结果做了优化
     *
     * @param json
     */
    public static String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        // Current nesting depth; it sets how many tabs follow each inserted newline.
        int number = 0;
        char key;
        // Previous character, used only to keep a comma that follows a backslash on the same line.
        char front = '\0';
        for (int index = 0; index < json.length(); index++) {
            key = json.charAt(index);

            // Quotes are not tracked, so braces, brackets and commas inside string values are laid
            // out like structure too. Example: {"a":1,"b":[2]} becomes six lines: {, then tab
            // "a":1, then tab "b":[, then two tabs and 2, then tab and ], then }.
            switch (key) {
                case '{':
                case '[':
                    result.append(key).append('\n');
                    number++;
                    addIndentBlank(result, number);

                    break;
                case '}':
                case ']':
                    result.append('\n');
                    // An unbalanced closer can drive number below zero; addIndentBlank then adds
                    // no tabs because its loop does not run.
                    number--;
                    addIndentBlank(result, number);

                    result.append(key);
                    break;
                case ',':
                    result.append(key);
                    // 解决：json里面带有包含转义符的字符串，在格式化json的时候会自动进行回车，会影响后面的字符，导致json整体都不好了
                    if (front != '\\') {
                        result.append('\n');
                        addIndentBlank(result, number);
                    }

                    break;
                default:
                    result.append(key);
                    break;
            }
            front = key;
        }

        return result.toString();
    }

    /**
     * 添加缩进
     *
     * @param sb
     * @param number
     */
    private static void addIndentBlank(StringBuilder sb, int number) {
        for (int i = 0; i < number; i++) {
            sb.append('\t');
        }
    }

    /**
     * uncode格式转中文汉字
     *
     * @param theString
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // Any non-hex character among the four aborts the whole decode.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are translated; any other escaped character, such as a
                    // quote or a second backslash, is kept as itself without the backslash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }

                    outBuffer.append(aChar);
                }

            } else {
                outBuffer.append(aChar);
            }
        }

        return outBuffer.toString();
    }
}
