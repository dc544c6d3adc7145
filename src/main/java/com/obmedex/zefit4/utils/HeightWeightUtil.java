/*
 * Singleton that converts heights between centimetres and an imperial height string through a
 * lookup table kept as a properties file in app storage, and weights between kilograms and pounds
 * by arithmetic with one-decimal truncation. init must run before any lookup: it loads the height
 * file, seeding it from a raw resource on first run, and then the weight file. Conversions can
 * write result pairs back into the in-memory tables, and saveProperties persists only the height
 * table. Both tables are static, so every caller shares them.
 */
package com.obmedex.zefit4.utils;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public enum HeightWeightUtil
{
    INSTANCE;


    /**
     * 取出和存储 height 和 weight 辅助类 , 主要是将厘米值和英尺及英尺和公斤值和磅值进行转换
     */

    private final String TAG = "HeightWeightUtil.class";


    /**
     * The weight file is never seeded from a resource, so on first run it is created empty.
     */
    public void init()
    {
        loadProperties("HeightWeightUtil", heightProperties);
        loadProperties("WeightWeightUtil", weightProperties);
    }

    /**
     * Tables shared by all callers; filled by init and changed by the set methods and the
     * conversions.
     */
    private static Properties heightProperties = new Properties();
    private static Properties weightProperties = new Properties();


    /**
     * Files sit under getFilesDir() with the given name. A missing file is created, and only the
     * height file is then filled by copying the raw resource in 1 KB chunks; the file is then read
     * as UTF-8 properties into the table. Failures are printed and logged, leaving the table with
     * whatever was loaded.
     */
    private void loadProperties(String property_table_name, Properties properties)
    {
        InputStream in;
        try
        {
            File pro_file = new File(GlobalApplication.getContext().getFilesDir() + "/" + property_table_name);
            if (!pro_file.exists())
            {
                pro_file.createNewFile();
                if (properties == heightProperties)
                {
                    in = GlobalApplication.getContext().getResources().openRawResource(R.raw.heighttable);

                    OutputStream out = new FileOutputStream(pro_file);

                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1)
                    {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                }

            }
            in = new FileInputStream(pro_file);
            properties.load(new InputStreamReader(in, "utf-8"));
            in.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.i(TAG, e.getMessage().toString());
        }
    }


    public String getHeightProperty(String key)
    {
        return heightProperties.getProperty(key);
    }

    public void setHeightProperty(String key, String name)
    {
        heightProperties.setProperty(key, name);
    }

    public String getWeightPropertyByMetric(String key)
    {
        return weightProperties.getProperty(key);
    }

    /**
     * Reverse lookup: scans every entry and returns the first key whose value equals key, or null;
     * which key wins among equal values depends on the table's iteration order.
     */
    public String getWeightPropertyByInch(String key)
    {
        for (Object k : weightProperties.keySet())
        {
            if (key.equals(weightProperties.getProperty((String) k)))
            {
                return (String) k;
            }
        }
        return null;
    }

    public void setWeightProperty(String key, String name)
    {
        weightProperties.setProperty(key, name);
    }


    /**
     * Clamps below 90 to "3.0" and above 244 to "8.0"; otherwise looks up the float text as key,
     * e.g. 170.0f gives "170.0", keeps the first four characters and stores the reverse pair for
     * heightInchToMetric. A missing key makes length() throw and "5.7" is returned.
     */
    public String heightMetricToInch(float heightMetric)
    {
        try
        {
            String heightInch = "";
            if (heightMetric < 90)
            {
                heightInch = "3.0";
            } else if (heightMetric > 244)
            {
                heightInch = "8.0";
            } else
            {
                heightInch = getHeightProperty(heightMetric + "");
                if (heightInch.length() > 4)
                {
                    heightInch = heightInch.substring(0, 4);
                }
                setHeightProperty(heightInch, heightMetric + "");
            }
            return heightInch;
        } catch (Exception e)
        {
            e.printStackTrace();
            return "5.7";
        }
    }
    /**
     * Same steps as the float version, but the reverse entry stores the integer text, e.g. "170"
     * rather than "170.0".
     */
    public String heightMetricToInch(int heightMetric)
    {
        try
        {
            String heightInch = "";
            if (heightMetric < 90)
            {
                heightInch = "3.0";
            } else if (heightMetric > 244)
            {
                heightInch = "8.0";
            } else
            {
                // table keys are stored in float form, e.g. "170.0"
                heightInch = getHeightProperty((float) heightMetric + "");
                if (heightInch.length() > 4)
                {
                    heightInch = heightInch.substring(0, 4);
                }

                setHeightProperty(heightInch, heightMetric + "");
            }
            return heightInch;
        } catch (Exception e)
        {
            e.printStackTrace();
            return "5.7";
        }
    }


    /**
     * Clamps below 3.0 to 90 and above 8.0 to 244; otherwise parses the table value stored under
     * the same text, and a missing entry or parse failure returns 170.
     */
    public float heightInchToMetric(String heightInch)
    {
        float heightMetric = 0;
        try
        {
            float heightInchValue = Float.parseFloat(heightInch);
            if (heightInchValue < 3.0f)
            {
                heightMetric = 90f;
            } else if (heightInchValue > 8.0f)
            {
                heightMetric = 244.0f;
            } else
            {
                String getHeight = heightInch;
                LogUtil.i("util -- " + " heightInch", heightInch);
                LogUtil.i("util -- " + " heightInch", getHeightProperty(getHeight));
                heightMetric = Float.parseFloat(getHeightProperty(getHeight));

            }

        } catch (Exception e)
        {
            e.printStackTrace();
            return 170f;
        }
        return heightMetric;
    }



    /**
     * Multiplies by pounds per kilogram, truncates to one decimal and raises results under 70 to
     * 70, e.g. 50 kg gives 110.2311… and then 110.2; saveProperty records the kg text against the
     * pound text.
     */
    public float weightMetricToInch(float weightMetric, boolean saveProperty)
    {
        double weightInch = weightMetric * 2.204622621848776;
        try
        {
            weightInch = getRealNum(weightInch);

            if (weightInch < WEIGHT_LBS_MIN)
            {
                weightInch = WEIGHT_LBS_MIN;
            }
            if (saveProperty)
            {
                setWeightProperty(weightMetric + "", (float) weightInch + "");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return 0.0f;
        }

        return (float) weightInch;
    }


    /**
     * Multiplies by kilograms per pound, truncates to one decimal and caps anything over 400 at
     * 400.9, e.g. 150 lb gives 68.0388… and then 68.0; saveProperty stores the kg text as key, so
     * getWeightPropertyByMetric can read back the pounds.
     */
    public float weightInchToMetric(float weightInch, boolean saveProperty)
    {
        double weightMetric = weightInch * 0.45359237;
        try
        {

            weightMetric = getRealNum(weightMetric);
            if (weightMetric > WEIGHT_KG_MAX)
            {
                weightMetric = 400.9f;
            }
            if (saveProperty)
            {
                setWeightProperty((float) weightMetric + "", weightInch + "");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return 0.0f;
        }
        return (float) weightMetric;
    }

    /**
     * Truncates toward zero to one decimal through an int cast, e.g. 68.09 becomes 68.0 rather
     * than 68.1.
     */
    private float getRealNum(double value)
    {
        return (int) (value * 10) / 10f;
    }

    private final int WEIGHT_KG_MIN = 30;
    private final int WEIGHT_KG_MAX = 400;
    /**
     * Lower bound in pounds applied by weightMetricToInch.
     */
    private final int WEIGHT_LBS_MIN = 70;
    private final int WEIGHT_LBS_MAX = 999;

    /**
     * The height table itself is returned, cast to a string map, so changes made through it reach
     * the shared table.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> getMap()
    {
        new HashMap<>(heightProperties);
        return (Map<String, String>) (Map) heightProperties;
    }

    /**
     * Writes the height table, including pairs added by the conversions, over its file with an
     * empty comment header; errors are printed and ignored.
     */
    public void saveProperties()
    {
        try
        {
            FileOutputStream oFile = new FileOutputStream(GlobalApplication.getContext().getFilesDir() + "/HeightWeightUtil");
            heightProperties.store(oFile, "");
            oFile.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
