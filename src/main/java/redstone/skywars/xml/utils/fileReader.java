/*
 * Reads a whole text file into one String, chunk by chunk, using the platform default charset.
 */
package redstone.skywars.xml.utils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class fileReader {

    public static String read(File file){

        String ret = "";
        try(FileReader textFileReader = new FileReader(file)){
            char[] buffer = new char[8096];
            int numberOfCharsRead = textFileReader.read(buffer);
            // Only the chars read in each pass are appended, so a short final chunk adds no
            // leftover buffer contents.
            while(numberOfCharsRead != -1){
                ret += String.valueOf(buffer,0,numberOfCharsRead);
                numberOfCharsRead = textFileReader.read(buffer);
            }
        }
        catch(IOException e){
            // on read errors, whatever was read so far is returned
        }
        // A missing or unopenable file also lands in the catch, giving an empty string.
        return ret;
    }
    
}
