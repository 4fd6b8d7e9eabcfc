package com.jetbrains.rdserver.actions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ClassTable {
  // Holds either the lookup descriptor (String) or the resolved Class/Field/Method
  private static final Object[] strings;
  private static final String[] encData;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;
  // Per-thread cipher, key factory and IV used by decryptString
  private static final Map cipherStates;

  private static Class resolveClass(long posAndMethod, long stringTableId) {
    int decode = decodeString(posAndMethod, stringTableId);
    Object object = strings[decode];
    Class lookup;
    try {
      if (object instanceof String) {
        lookup = Class.forName(encData[decode]);
        strings[decode] = lookup;
        return lookup;
      }
    } catch(Exception e) {
      throw new RuntimeException(e.toString());
    }
    lookup = (Class)object;
    return lookup;
  }

  private static Field findField(Class clazz, String name, Class type) {
    Field[] fields = clazz.getDeclaredFields();
    for(Field field : fields) {
      if (field.getName().equals(name) && field.getType() == type) {
        return field;
      }
    }
    return null;
  }

  private static Field findFieldRecursive(Class clazz, String name, Class type) {
    Field field = findField(clazz, name, type);
    if (field != null) {
      return field;
    }
    Class[] interfaces = clazz.getInterfaces();
    if (interfaces != null) {
      for(int i = 0; i < interfaces.length; ++i) {
        field = findFieldRecursive(interfaces[i], name, type);
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }

  public static Field getField(long posAndMethod, long stringTableId) {
    int decode = decodeString(posAndMethod, stringTableId);
    Object object = strings[decode];
    if (object instanceof String) {
      // Descriptor layout: ownerId \b fieldName \b typeId (ids in base 36)
      String encodedData = encData[decode];
      int databeginEnc = encodedData.indexOf(8);
      long clsId = Long.parseLong(encodedData.substring(0, databeginEnc), 36);
      Class cls = resolveClass(clsId, 0);
      int databeginEnc2 = databeginEnc + 1;
      int databeginEnc3 = encodedData.indexOf(8, databeginEnc2);
      String fieldName = encodedData.substring(databeginEnc2, databeginEnc3);
      int databeginEnc4 = databeginEnc3 + 1;
      long typeId = Long.parseLong(encodedData.substring(databeginEnc4), 36);
      Class type = resolveClass(typeId, 0);
      for(Class clazz = cls;;) {
        Field field = findField(clazz, fieldName, type);
        if (field != null) {
          strings[decode] = field;
          return field;
        }
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null) {
          for(int i = 0; i < interfaces.length; ++i) {
            field = findFieldRecursive(interfaces[i], fieldName, type);
            if (field != null) {
              strings[decode] = field;
              return field;
            }
          }
        }
        if (clazz.getName().equals("java.lang.Object")) {
          throw new RuntimeException((((("NoSuchFieldException in " + cls.getName()) + ' ') + type.getName()) + ' ') + fieldName);
        }
        clazz = clazz.getSuperclass();
        if (clazz == null) {
          clazz = resolveClass(787955901289226L, 0);
        }
      }
    } else {
      return (Field)object;
    }
  }

  private static Method findMethod(Class clazz, String name, Class returnType, int args, Class[] argsClass) {
    Method[] methods = clazz.getDeclaredMethods();
    for(Method method : methods) {
      if (method.getName().equals(name) && method.getReturnType() == returnType) {
        Class[] methodArgClasses = method.getParameterTypes();
        if (methodArgClasses.length == args) {
          int i = 0;
          for(; i < args; ++i) {
            if (methodArgClasses[i] != argsClass[i]) {
              break;
            }
          }
          if (i == args) {
            return method;
          }
        }
      }
    }
    return null;
  }

  private static Method findMethodRecursive(Class clazz, String name, Class returnType, int args, Class[] argsClass) {
    Method method = findMethod(clazz, name, returnType, args, argsClass);
    if (method != null) {
      return method;
    }
    Class[] interfaces = clazz.getInterfaces();
    if (interfaces != null) {
      for(int i = 0; i < interfaces.length; ++i) {
        method = findMethodRecursive(interfaces[i], name, returnType,  args, argsClass);
        if (method != null) {
          return method;
        }
      }
    }
    return null;
  }

  public static Method getMethod(long posAndMethod, long stringTableId) {
    int decode = decodeString(posAndMethod, stringTableId);
    Object object = strings[decode];
    if (object instanceof String) {
      // Descriptor layout: ownerId \b methodName \b argId... \b returnId \b (ids in base 36)
      String encodedData = encData[decode];
      int databeginEnc = encodedData.indexOf(8);
      long clsId = Long.parseLong(encodedData.substring(0, databeginEnc), 36);
      Class cls = resolveClass(clsId, 0);
      int databeginEnc2 = databeginEnc + 1;
      int databeginEnc3 = encodedData.indexOf(8, databeginEnc2);
      String fieldName = encodedData.substring(databeginEnc2, databeginEnc3);
      int argCount = -1;
      int databeginEnc4 = databeginEnc3;
      do {
        ++argCount;
        ++databeginEnc4;
      } while ((databeginEnc4 = encodedData.indexOf(8, databeginEnc4)) > -1);
      Class[] argTypesInher = new Class[argCount - 1];
      Class type = null;
      int databeginEnc5 = databeginEnc3 + 1;
      for(int i = 0; i < argCount; ++i) {
        databeginEnc4 = encodedData.indexOf(8, databeginEnc5);
        type = resolveClass(Long.parseLong(encodedData.substring(databeginEnc5, databeginEnc4), 36), 0);
        if (i < argCount-1) {
          argTypesInher[i] = type;
        }
        databeginEnc5 = databeginEnc4 + 1;
      }
      for(Class clazz = cls;;) {
        Method method = findMethod(clazz, fieldName, type, argCount-1, argTypesInher);
        if (method != null) {
          strings[decode] = method;
          return method;
        }
        if (clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if (clazz == null) {
          resolveClass(787955901289226L, 0);
          break;
        }
      }
      for(Class clazz = cls;;) {
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null) {
          for(int i = 0; i < interfaces.length; ++i) {
            Method method = findMethodRecursive(interfaces[i], fieldName, type, argCount - 1, argTypesInher);
            if (method != null) {
              strings[decode] = method;
              return method;
            }
          }
        }
        if (clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if (clazz == null) {
          clazz = resolveClass(787955901289226L, 0);
        }
      }
      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException in ").append(cls.getName()).append(' ').append(type.getName()).
        append(' ').append(fieldName).append('(');
      int i = 0;
      while (i < argCount-1) {
        buffer.append(argTypesInher[i].getName());
        if (++i < argCount-1) {
          buffer.append(", ");
        }
      }
      buffer.append(')');
      throw new RuntimeException(buffer.toString());
    } else {
      return (Method)object;
    }
  }

  public static Object[] packArgs() {
    return new Object[] {  };
  }

  public static Object[] packArgs(Object a0, int a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(Object a0, long a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(int a0, int a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(Object a0, Object a1, boolean a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0, Object a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(int a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(Object a0, int a1, char a2, short a3) {
    return new Object[] { a0, a1, a2, a3 };
  }

  public static Object[] packArgs(long a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(Object a0, int a1, int a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0, int a1, long a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(boolean a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(long a0, Object a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(byte a0, int a1, int a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(Object a0, Object a1, int a2, int a3, int a4, int a5) {
    return new Object[] { a0, a1, a2, a3, a4, a5 };
  }

  public static Object[] packArgs(Object a0, Object a1, Object a2, long a3) {
    return new Object[] { a0, a1, a2, a3 };
  }

  // Decodes modified UTF-8 style bytes (1 to 3 bytes per char) into a String
  private static String decodeUtf8(byte[] bytes) {
    int count = 0;
    int length;
    char[] chars = new char[length = bytes.length];
    for (int i = 0; i < length; i++) {
      int value;
      if ((value = 0xff & bytes[i]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        char high = (char) ((char) (value & 0x1f) << 6);
        i++;
        char combined = (char) (high | (char) (bytes[i] & 0x3f));
        chars[count++] = combined;
      } else if (i < length - 2) {
        char high = (char) ((char) (value & 0xf) << 12);
        i++;
        char middle = (char) (high | (char) (bytes[i] & 0x3f) << 6);
        i++;
        char combined = (char) (middle | (char) (bytes[i] & 0x3f));
        chars[count++] = combined;
      }
    }
    return new String(chars, 0, count);
  }

  private static String decryptString(int table, long seed) {
    try {
      int slot = table ^ (int) (seed & 0x7fffL) ^ 0x7f19;
      if (decryptedStrings[slot] == null) {
        Object[] state;
        try {
          Long threadId = Thread.currentThread().getId();
          state = (Object[]) cipherStates.get(threadId);
          if (state == null) {
            state = new Object[3];
            state[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            state[1] = SecretKeyFactory.getInstance("DES");
            state[2] = new IvParameterSpec(new byte[8]);
            cipherStates.put(threadId, state);
          }
        } catch (Exception e) {
          throw new RuntimeException("com/jetbrains/rdserver/actions/d", e);
        }
        // The DES key is the seed's bytes, most significant first
        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte) (int) (seed >>> 56);
        for (int i = 1; i < 8; i++) {
          keyBytes[i] = (byte) (int) (seed << i * 8 >>> 56);
        }
        DESKeySpec spec = new DESKeySpec(keyBytes);
        SecretKey key = ((SecretKeyFactory) state[1]).generateSecret(spec);
        ((Cipher) state[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec) state[2]);
        byte[] encrypted = encryptedStrings[slot].getBytes("ISO-8859-1");
        decryptedStrings[slot] = decodeUtf8(((Cipher) state[0]).doFinal(encrypted));
      }
      return decryptedStrings[slot];
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
