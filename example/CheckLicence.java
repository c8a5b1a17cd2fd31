/*
 * Registers the licence given as the first argument, if any, then checks licence.data and prints
 * the first two result fields.
 */
import com.ht.licence.decrypt.Decrypt;

/**调用示例: 有参数时先注册该licence, 再检查licence.data*/
public class CheckLicence {
	public static void main(String[] args) {
		if (args.length > 0) {
			System.out.println(Decrypt.updataLicence(args[0]));
		}
		String[] result = Decrypt.check("licence.data");
		System.out.println(result[0] + " " + result[1]);
	}
}
