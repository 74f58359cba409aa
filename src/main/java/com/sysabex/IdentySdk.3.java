package com.sysabex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.app.users.IdentyUserManager;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdentySdk {

	private static int primaryCounter;
	private static int secondaryCounter;

	private int allowedTimeLimit;
	private int allowedAttempts;
	private int attemptIndex;
	private InlineGuideOption guideOption;
	private CaptureMode captureMode;
	private IdentyUser currentUser;

	private List<Pair<Hand, Finger>> selectedFingers;
	private int fingerPrintDrawable;
	private Bitmap.CompressFormat gimageFormat;
	private int outputHeight, outputWidth;
	private String installUserId;
	private String installationId;
	private String internalT;
	private String locale;
	private HashMap<Finger, Integer> customQualities;
	private FingerDetectionMode[] detectionModes;
	private FingerAS fingerAS;
	private String attackS;
	FingerMatchSecLevel matchSecLevel;
	private boolean active;
	WSQCompression wsqCompression;
	int base64Flag;


	Activity activity;
	protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates;
	LManager lManager;
	protected Action action;
	

	 {
		fingerTemplates = new HashMap<>();
		action = Action.CAPTURE;

	}

	/**
	 * Each value in handsMap is a Base64 zip archive for that hand. Only FF_ISO_19794_4 and FF_WSQ
	 * enroll anything; for other templates the entries are still unpacked and decrypted. A null
	 * template throws before any state changes. The method returns true or throws.
	 */
	public boolean enrollWithCustomTemplatesbase64(Template template,HashMap<Hand,String> handsMap) throws Exception {
	if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		currentUser = getDefaultUser();
		action=Action.ENROLL_WITH_TEMPLATE;
		setOperation(action + "_" + template);
		File  tempDir = ImageUtils.createDirectory(activity, "TEMP_IDENTY");
		{
			for(Map.Entry<Hand,String> entry:handsMap.entrySet())
			{
				Hand hand=entry.getKey();
				 String encodedZip=entry.getValue();
				int flag = getBase64EncodingFlag();

			// The flag is read again for every entry, so the configured base64Flag decides how
			// each archive is decoded.
			byte[] Imgbytes1=Base64.decode(encodedZip.getBytes(),flag);

			ZipInputStream zis =  new ZipInputStream(new ByteArrayInputStream(Imgbytes1));
			// The buffer is shared by all entries of this archive.
			byte[] buffer = new byte[1024];
			for (ZipEntry entry1; (entry1 = zis.getNextEntry()) != null; )

			{
				String name = entry1.getName();

				if (!entry1.isDirectory()) {
					// finger id sits between the first '_' and the following '.' of the entry name
					String fid = name.split("_")[1].split("\\.")[0];




					// The raw entry bytes go to name + "crypt", and the decrypted result goes to
					// the plain entry name.
					File fout = entryFile(tempDir, name+"crypt");
					FileOutputStream fos = new FileOutputStream(fout);
					try {
						for (int read = 0; (read = zis.read(buffer)) != -1; ) {

							fos.write(buffer, 0, read);


						}
					} finally {
						fos.close();
					}

					File fout1 = entryFile(tempDir, name );
					decryptFile(fout.getAbsolutePath(), fout1.getAbsolutePath());

					if (template.equals(Template.FF_ISO_19794_4)) {
						enrollIsoImage(fout1.getAbsolutePath(),(Finger) invokeStatic(new Object[]{fid}, -2358047, 2358048,(int) System.currentTimeMillis()), hand, currentUser);
					}
					else if (template.equals(Template.FF_WSQ)) {
						enrollWsq(fout1.getAbsolutePath(),(Finger) invokeStatic(new Object[]{fid}, -2358047, 2358048,(int) System.currentTimeMillis()), hand, currentUser);

					}

					zis.closeEntry();
				}
			}
		}}

		return true ;
	}

	/**
	 * Returns the file only if its canonical path lies inside dir, otherwise throws IOException.
	 * The separator is appended so that a sibling such as "TEMP_IDENTY2" does not pass the prefix
	 * test.
	 */
	private static File entryFile(File dir, String name) throws IOException {
		File file = new File(dir, name);
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		if (!file.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return file;
	}
	
	/**
	 * Values are passed unchanged as strings to the enroll methods. The NIST record types are
	 * rejected before action and operation change.
	 */
	public boolean enrollWithTemplates(Template template,HashMap<Pair<Hand, Finger>, String> templateMap)throws Exception {
		if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)||template.equals(Template.NIST_ITL_1_2015_RECORD_14))
		{
			throw new Exception(activity.getString(R.string.template_type_is_not_valid)+templateMap+" for this operation");	
		}

		action=Action.ENROLL_WITH_TEMPLATE;
		setOperation(action + "_" + template);
		currentUser = getDefaultUser();
		ImageUtils.createDirectory(activity, "TEMP_IDENTY");

		for(Map.Entry<Pair<Hand, Finger>, String> entry:templateMap.entrySet()) {
			Pair<Hand, Finger> pfinger = entry.getKey();
			Hand hand = pfinger.first;
			Finger finger = pfinger.second;
			String base64String = entry.getValue();
			if (template.equals(Template.WSQ)) {
				enrollWsq(base64String, finger,  hand, currentUser);
			} else if (template.equals(Template.ISO_19794_2)) {
				enrollIsoMinutiae(base64String, finger,  hand, currentUser);
			} else if (template.equals(Template.ISO_19794_4)) {
				enrollIsoImage(base64String, finger, hand, currentUser);
			} else {
				// Any template other than WSQ, ISO_19794_2 and ISO_19794_4 goes to the custom
				// enroll path.
				enrollCustomTemplate(base64String, finger, hand, currentUser, template);
			}
		}
		return true;
		
	}
	/**
	 * Every value is Base64-decoded with the configured flag before dispatch, even for custom
	 * templates. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
	 */
	public boolean enrollWithTemplatesbase64(Template template,HashMap<Pair<Hand, Finger>, String> templateMap)throws Exception {
		if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)||template.equals(Template.NIST_ITL_1_2015_RECORD_14))
		{
			throw new Exception(activity.getString(R.string.template_type_is_not_valid)+templateMap+" for this operation");

		}

		action=Action.ENROLL_WITH_TEMPLATE;
		setOperation(action + "_" + template);
		currentUser = getDefaultUser();
		ImageUtils.createDirectory(activity, "TEMP_IDENTY");


		for(Map.Entry<Pair<Hand, Finger>, String> entry:templateMap.entrySet()) {
			Pair<Hand,Finger> pfinger = entry.getKey();
			Hand hand= pfinger.first;
			Finger finger= pfinger.second;
			String encodedWSQImage = entry.getValue();
			int flag = getBase64EncodingFlag();
			byte[] Imgbytes = Base64.decode(encodedWSQImage.getBytes(), flag);
			if (template.equals(Template.WSQ))
			{

				enrollWsqBytes((byte[]) Imgbytes, finger,hand, currentUser);



			}
			else if (template.equals(Template.ISO_19794_2)) {
				{
					enrollIsoMinutiaeBytes((byte[]) Imgbytes, finger,hand, currentUser);
				}

			}

			else if (template.equals(Template.ISO_19794_4)) {

				enrollIsoImageBytes(Imgbytes,finger,hand, currentUser);
			}
			else {

				// The custom path gets the original encoded string, not the decoded bytes.
				enrollCustomTemplate(encodedWSQImage, finger, hand, currentUser, template);
			}








		}


		return true;

	}

	protected LManager getLManager()
	{
		
		return lManager;
		
	}

	protected CaptureMode getCaptureMode()
	{
		
		return captureMode;
	}

	public Activity getAc()
	{
		
		return activity;
	}

	public Action getAction()
	{
		
		return action;
	}

	public int getAllowedAttempts()
	{
		
		return this.allowedAttempts;
	}

	public int getAllowedTimeLimit()
	{
		
		return allowedTimeLimit;
	}

	public String getAttackS()
	{
		
		return attackS;
	}
	
	public int getBase64EncodingFlag()
	{
		
		return base64Flag;
	}

	/**
	 * A new user with uid 0 is built on each call, so callers never share one instance.
	 */
	public IdentyUser getDefaultUser()
	{
			IdentyUser defaultUser = new IdentyUser();
			defaultUser.uid = 0;
			defaultUser.username = IdentyUserManager.getdefUser();
	
	

		return defaultUser;
	}

	public FingerDetectionMode[] getDetections(){return detectionModes;}

	public int getFingerPrintDrawable()
	{
		
		return fingerPrintDrawable;
	}

	public Bitmap.CompressFormat getGimageformat()
	{
		
		return gimageFormat;
	}

	protected FingerAS getFingerAS()
	{
		
		return fingerAS;
	}

	/**
	 * When no option is set, a fresh InlineGuideOption(300, 3) is returned and not stored.
	 */
	public InlineGuideOption getGuideOption()
	{
		
		if(guideOption==null)
			return new InlineGuideOption(300,3);
		else
		return guideOption;
	}

	public String getInstallUserID()
	{
		
		return installUserId;
	}

	public String getInstallationID()
	{
		
		return installationId;
	}

	public String getInternalTrnsactionID()
	{
		
		return internalT;
	}

	public String getLocale()
	{
		
		return locale;
	}

	public int getOutputHeight()
	{
		
		return outputHeight;
	}

	public int getOutputWidth()
	{
		
		return outputWidth;
	}

	public HashMap<Finger, Integer> getQcthresolds()
	{
		
		return customQualities;
	}

	public List<Pair<Hand, Finger>>  getSelectedFingers()
	{
		return selectedFingers;
	}

	public IdentyUser getTempUser()
	{
		
		return IdentyUserManager.getInstance(activity)
			.getTempUser(IdentyUserManager.getTUser());
	}

	public WSQCompression getWSQCompression()
	{
		
		return wsqCompression;
	}

}
