// Stand-in for PictureSelector's SdkVersionUtils.isQ under the name the compress callback uses (the same as PlatformChecks).
package app.work;

public class StorageCheck extends PlatformChecks {
}
