/*
 * File helpers: size formatting, content digests, storage volume discovery, line reading and asset
 * copying. The two hash methods share one pattern: open a digest handle through
 * PhotoSimilarAssist, feed it the input in 1024-byte chunks, read the digest bytes, and release
 * the handle in finally. ByteUtils.toHex turns the digest into text. getStoragePaths reads storage
 * volumes by reflection and falls back to the primary external storage directory when that finds
 * nothing.
 */
package pritania.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

// 文件相关工具方法
public class FileUtils {

    /**
     * Shared by formatSize. It keeps at most two fraction digits and uses the default locale's
     * separators.
     */
    public static final NumberFormat sizeFormat;
    
    static {
        sizeFormat = NumberFormat.getInstance();
        sizeFormat.setMaximumFractionDigits(2); 
    }
    
    /*
     * 格式化size大小(B->K/M/G)
     */
    public static String formatSize(long size) {
        // Zero is reported as "0M", not "0B".
        if (size == 0) {
            return "0M";
        }
        if (size < 1024) {
            return size + "B";
        } else {
            String display;
            if (size < 1024 * 1024) {
                // For example, 1536 gives 1.5 and prints "1.5K", and 5000000 bytes gives about
                // 4.768 MB, printed as "4.77M".
                display = sizeFormat.format(size / 1024.F) + "K";
            } else if (size < 1024 * 1024 * 1024) {
                display = sizeFormat.format(size / 1024.F / 1024.F) + "M";
            } else {
                display = sizeFormat.format((size / 1024.F / 1024.F / 1024.F)) + "G";
            }
            return display;
        }
    }
    
    // 计算流内容的摘要(十六进制)
    public static String hashStream(FileInputStream in) {
        String hash = null;
        long mdHandle = 0;
        BufferedInputStream ios = null;
        byte[] digest = null;
            try {
                // 通过native接口创建摘要会话
                mdHandle = PhotoSimilarAssist.f15();
                // A zero handle counts as failure. The exception is caught below, so the method
                // returns null.
                if (mdHandle == 0L) {
                    throw new NoSuchAlgorithmException();
                }
                ios = new BufferedInputStream(in);
                byte[] buf = new byte[1024];
                int length = 0;
                while ((length = ios.read(buf)) != -1) {
                    // Each chunk is passed to f16 with its real length, so a short final read adds
                    // only the bytes read.
                    PhotoSimilarAssist.f16(mdHandle, buf, 0, length);
                }
                // f17's byte array becomes the digest. Any failure before this leaves digest null
                // and the method returns null.
                digest = PhotoSimilarAssist.f17(mdHandle);
            } catch (Exception e) {
            } finally {
                // f18 runs for every nonzero handle, on success and on failure alike.
                if (mdHandle != 0) {
                    PhotoSimilarAssist.f18(mdHandle);
                }
                try {
                    ios.close();
                } catch (Exception e) {
                }
            }
        if (digest != null) {
            hash = ByteUtils.toHex(digest);
        }
        return hash;
    }

     // 计算文件内容的摘要(十六进制)
    public static String hashFile(String path) {
        // Same digest steps as hashStream, but it opens the file itself. A missing or unreadable
        // file returns null.
        File file = new File(path);
        String hash = null;
        long mdHandle = 0;
        BufferedInputStream ins = null;
        byte[] digest = null;
            try {
                // 通过native接口创建摘要会话
                mdHandle = PhotoSimilarAssist.f15();
                if (mdHandle == 0L) {
                    throw new NoSuchAlgorithmException();
                }
                ins = new BufferedInputStream(new FileInputStream(file));
                byte[] buf = new byte[1024];
                int length = 0;
                while ((length = ins.read(buf)) != -1) {
                    PhotoSimilarAssist.f16(mdHandle, buf, 0, length);
                }
                ins.close();
                digest = PhotoSimilarAssist.f17(mdHandle);
            } catch (Exception e) {
            } finally {
                if (mdHandle != 0) {
                    PhotoSimilarAssist.f18(mdHandle);
                }
                if (ins != null) {
                    try {ins.close();} catch (Exception e1){}
                }
            }
        if (digest != null) {
            hash = ByteUtils.toHex(digest);
        }
        return hash;
    }
    
    public static ArrayList<String> getStoragePaths(Context context) {
        ArrayList<String> paths = new ArrayList<String>();
        try {
            // StorageManager's volume list and state methods are reached by reflection and called
            // on the service object.
            Object storageManager = context.getSystemService("storage");

            if (storageManager != null) {
                Class storageClass = storageManager.getClass();
                Method getVolumeList = storageClass.getMethod("getVolumeList");
                Method getVolumeState = storageClass.getMethod("getVolumeState", new Class[] { String.class });
                if (getVolumeList != null) {
                    Object[] volumes = (Object[]) getVolumeList.invoke(storageManager);
                    if (volumes != null && volumes.length > 0) {
                        Method isRemovable = null;
                        Method getUserLabel = null;
                        // Both methods are looked up on the first volume's class and then used on
                        // every volume. The method held in isRemovable is isEmulated.
                        isRemovable = volumes[0].getClass().getMethod("isEmulated");
                        getUserLabel = volumes[0].getClass().getMethod("getPath");
                        // First pass: emulated volumes whose state is "mounted" are added, so they
                        // come first in the result.
                        for (Object obj : volumes) {
                            if ((Boolean) isRemovable.invoke(obj)) {
                                String path = (String) getUserLabel.invoke(obj);
                                String state = (String) getVolumeState.invoke(storageManager, path);
                                if ("mounted".equals(state)) {
                                    paths.add(path);
                                }
                            }
                        }

                        // Second pass: non-emulated volumes are added when mounted, unless their
                        // path looks like a USB drive.
                        for (Object obj : volumes) {
                            Boolean isStorageRemovable = (Boolean) isRemovable.invoke(obj);
                            if (!isStorageRemovable) {
                                String path = (String) getUserLabel.invoke(obj);
                                boolean isUsb = false;
                                if (!TextUtils.isEmpty(path)) {
                                    // Locale.US keeps lowercasing independent of the device
                                    // language. A match is any substring, so "/mnt/usbotg/x" is
                                    // skipped.
                                    String lowerPath = path.toLowerCase(Locale.US);
                                    String usbKey[] = new String[]{"udisk", "usbotg", "disk1", "disk2", "disk3", "disk4", "usbdrivea", "usbdriveb", "usbdrivec", "usbdrived", "otg/", "usba", "usbdisk"};
                                    int N = usbKey.length;
                                    for (int i = 0; i < N; ++i) {
                                        if (lowerPath.indexOf(usbKey[i]) != -1) {
                                            isUsb = true;
                                            break;
                                        }
                                    }
                                }
                                
                                if (!isUsb) {
                                    String state = (String) getVolumeState.invoke(storageManager, path);
                                    if ("mounted".equals(state)) {
                                        paths.add(path);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("getInternalAndExternalSDPath: " + e.getMessage());
        } catch (Error e) {
            e.printStackTrace();
            Logger2.log("getInternalAndExternalSDPath: " + e.getMessage());
        }
        
        // Fallback used only when reflection found nothing: the primary external storage
        // directory, if it is mounted and its path is not empty.
        if (paths.size() < 1) {
            boolean isExternalStorageMounted = false;
            try {
                isExternalStorageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            } catch (Exception e) {
                Logger2.log("isExternalStorageMounted: " + e);
            }
            String path = null;
            if (isExternalStorageMounted) {
                try {
                    path = Environment.getExternalStorageDirectory().toString();
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }
    
    public static ArrayList readLines(InputStreamReader reader) {
        BufferedReader bReader = null;
        ArrayList linesList = new ArrayList();
        
        try {
            bReader = new BufferedReader(reader, 1024);
            
            String readedLine = "";
            // Reading stops at the end of input or at the first empty line, whichever comes first.
            while ((readedLine = bReader.readLine()) != null && !TextUtils.isEmpty(readedLine)) {
                // Lines starting with '#' are dropped. The check runs before trimming, so " #x" is
                // kept as "#x".
                if (!readedLine.startsWith("#")) {
                    linesList.add(readedLine.trim());
                }
            }
        } catch (Exception e) {
            // Any read failure returns a new empty list, discarding lines read so far.
            return new ArrayList(0);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (Exception e) {
            }
        }
        
        if (linesList.size() > 0) {
            return linesList;
        } else {
            return new ArrayList(0);
        }
    }

	/**
	 * Opens the asset first, so if that throws, no file is created. FileOutputStream truncates an
	 * existing file. Bytes are copied in 1024-byte chunks, and both streams are closed in finally
	 * with their close errors ignored.
	 */
	public static void copyAsset(Context context, String pathAssets, final File file) throws IOException {
		InputStream source = context.getAssets().open(pathAssets);
		FileOutputStream dest = null;

		try {
			dest = new FileOutputStream(file);
			final byte buf[] = new byte[1024];
			int len;
			while ((len = source.read(buf)) != -1) {
				dest.write(buf, 0, len);
			}
			dest.flush();
		} finally {
			if (dest != null) {
				try {
					dest.close();
				} catch (Exception e) {
				}
			}
			if (source != null) {
				try {
					source.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
}
