package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;
import com.renderedideas.platform.ObjectList;

import javax.microedition.lcdui.Graphics;

public final class Painter {
	/**
	 * Indexed by whole degrees 0 to 90 inclusive, hence 91 entries.
	 */
	private static float[] sinTable = new float[91];
	private static float[] cosTable = new float[91];
	private static float[] tanTable = new float[91];

	static{
		for(int i =0; i<=90; i++){
			sinTable[i] = (float)Math.sin(Math.toRadians(i));
			cosTable[i] = (float)Math.cos(Math.toRadians(i));
			tanTable[i] = (float)Math.tan(Math.toRadians(i));
		}
	}
	

	/**
	 * The result lies in 0..max: clamp(-2, 5, 10) gives 0 and clamp(12, 5, 10) gives 10.
	 */
	public static float clamp(float x, float min, float max){
		if (x < 0.0f) {
			return 0.0f;
		}

		if (x > max) {
			return max;
		}

		return x;
	}

	/**
	 * Returns a copy one slot longer. The new last slot is null for the caller to fill.
	 */
	public static int[][] append(int[][] array, int i){
		int[][] newArray = new int[array.length+1][];
		System.arraycopy(array, 0, newArray, 0, array.length);
		return newArray;
	}

	public static Frame[][] append(Frame[][] frames, int i){
		Frame[][] newArray = new Frame[frames.length+1][];
		System.arraycopy(frames, 0, newArray, 0, frames.length);
		
		return newArray;
		
	}


	// Binary search in the tangent table for the angle in degrees whose tangent is closest to the key
	public static int nearestAngleIndex(float key){
		// tanTable rises with the index. A key of 0.5 falls between tan 26° (0.4877) and tan 27°
		// (0.5095). It lies nearer 27°, so the result is 27.
		float[] array = tanTable;
	    int min = 0, max = array.length-1;
	    while (min <= max) {
	        int mid = (min+max)/2;
	        if(key == array[mid]) {
	            return mid;
	        }else if(key > array[mid]){
	            min = mid +1;
	            if(key < array[min]  )
	            {
	            	if(array[min]-key < key-array[mid]){
	            		return min;
	            	}else{
	            		return mid;
	            	}
	            }
	        }else if(key < array[mid]){
	            max = mid -1;
	            if(key > array[max] ){
	            	if(key-array[max] < array[mid]-key){
	            		return max;
	            	}else{
	            		return mid;
	            	}
	            }
	        }
	    }      
	    return -1;		
	}
	

	/**
	 * The delimiter must be non-empty. Adjacent and trailing delimiters give empty entries:
	 * "a,,b," split on "," gives {"a", "", "b", ""}. Input without the delimiter gives one entry.
	 */
	public static String[] splitString(String s, String delimiter){
		int pos;
		ObjectList strArray = new ObjectList();
		while((pos= s.indexOf(delimiter))!=-1){
			strArray.add(s.substring(0,pos));
			s = s.substring(pos + delimiter.length());
		}
		strArray.add(s);

		String[] results = new String[strArray.size()];
		for(int i=0; i<strArray.size(); i++){
			results[i] = (String)strArray.get(i);
		}
		return results;
	}

	/**
	 * The rectangle starts at position and takes the image size, with edges counted inside. A 40x20
	 * image at (10,10) accepts (50,30).
	 */
	public static boolean hitImage(Bitmap image, Point2D position, Point2D point, int fuzz) {
		if (point.x >= position.x && point.x <= position.x + image.getWidth() && point.y >= position.y && point.y <= position.y + image.getHeight()) {
			return true;
		}
		return false;
	}

	/**
	 * Like hitImage, but the vertical range widens by padY both above and below. A 20 px image
	 * at y 10 with padY 5 accepts 5 to 35.
	 */
	public static boolean hitImageRange(Bitmap image, Point2D position, Point2D point, int padX, int padY) {
		if (point.x >= position.x && point.x <= position.x + image.getWidth() && point.y >= position.y - padY && point.y <= position.y + image.getHeight() + padY) {
		return true;
		}
		return false;
	}

	public static void drawCursor(Graphics g, float x, float y, float a, float b) {
		// The cursor is shifted left by a third of a and down by a third of b.
		Bitmap.drawImage(g, AnimationId.cursorImage, (int) (x - a / 3), (int) (y + b / 3));
	}

	/**
	 * Draws the shadow image centred under a sprite of width and height whose centre is (x, y).
	 */
	public static void drawShadow(Graphics g, float x, float y, float width, float height) {
		Bitmap.drawImage(g, AnimationId.shadowImage, (int) (x - AnimationId.shadowImage.getWidth() / 2), (int) (y + height / 2 - AnimationId.shadowImage.getHeight() / 2));
	}

}
