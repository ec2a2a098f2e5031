/*
 * Finds the class behind a type argument of a generic interface that a class declares directly,
 * following a path of argument indexes through nested parameterized types. getGenericInterfaceArg
 * checks the interface position and the path, then resolveTypeArg moves one path entry deeper per
 * level; getObjectGenericInterfaceArg starts from an object's runtime class. Each TypeArgPath must
 * carry its list position as its level. A null result means an index was out of range or the type
 * reached was neither a class nor a parameterized type.
 */
package com.obraren.tool.utils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 尽最大可能地获取类或对象实现的泛型接口参数。 <br>
 * 泛型参数只能在父类或父接口中声明，在调用类中是无效的。
 */
public class GenericTypeUtils {

	/**
	 * 解析类中实现接口的泛型类型实参
	 *
	 * @param clazz 要查找的类
	 * @param genericInterfacePosition 泛型接口在类中的位置
	 * @param argPathList 类型参数位置，来自不同的泛型
	 */
	public static Class getGenericInterfaceArg(Class clazz, int genericInterfacePosition, List<TypeArgPath> argPathList) {
		// These cases return null instead of throwing; only checkIndexes throws, and only for a
		// path whose levels are out of order.
		if (!hasGenericInterfaces(clazz) || argPathList == null || argPathList.isEmpty()) {
			return null;
		}

		Type[] interfaces = clazz.getGenericInterfaces();
		int interfaceCount = interfaces.length;
		if (genericInterfacePosition < 0
				|| genericInterfacePosition >= interfaceCount) {
			return null;
		}

		// Throws IllegalArgumentException when any entry's level differs from its index in the
		// list.
		checkIndexes(argPathList);

		TypeArgPath firstPath = argPathList.get(0);
		int totalDimension = argPathList.size();
		// For class A implements Callback<Map<String, Integer>>, position 0 and path [(0,0),(1,1)]
		// select Map<String, Integer>, then Integer, and return Integer.class; the shorter path
		// [(0,0)] stops at the Map and returns Map.class.
		return resolveTypeArg(interfaces[genericInterfacePosition], 0, totalDimension, false, argPathList);
	}

	/**
	 * 解析对象实现接口的泛型类型实参
	 * @param object 对象
	 * @param genericInterfacePosition 类实现泛型接口的位置
	 * @param argPathList 泛型类型参数的位置：依次经过第N个接口、第N个类型参数以此类推
	 */
	public static Class getObjectGenericInterfaceArg(Object object, int genericInterfacePosition, List<TypeArgPath> argPathList) {
		if (object == null) {
			return null;
		}

		Class clazz = object.getClass();
		return getGenericInterfaceArg(clazz, genericInterfacePosition, argPathList);
	}

	/**
	 * True when the class directly implements any interface, generic or not, since
	 * getGenericInterfaces also lists plain interfaces, as Class objects.
	 */
	public static boolean hasGenericInterfaces(Class clazz){
		if (clazz == null){
			return false;
		}

		Type[] interfaces = clazz.getGenericInterfaces();
		return interfaces != null && interfaces.length > 0;
	}

	/**
	 * 在类型的每一个维度中查找类型形参。
	 *
	 * @param targetType 目标类型
	 * @param currentLevel 当前维度
	 * @param totalLevel 类型结构的维度
	 * @param isSinglePath 是否是一维接口泛型类型
	 */
	private static Class resolveTypeArg(Type targetType, int currentLevel, int totalLevel, boolean isSinglePath, List<TypeArgPath> argPathList) {

		// Descent stops once currentLevel reaches the path length or the current type is not
		// parameterized, so path entries beyond the type's nesting depth are ignored.
		if (isSinglePath || currentLevel < totalLevel) {
			// With isSinglePath the first entry is reused at every level, so descent continues
			// until a type that is not parameterized is reached.
			TypeArgPath path = isSinglePath ? argPathList.get(0) : argPathList.get(currentLevel);
			if (targetType instanceof ParameterizedType) {
				ParameterizedType parameterizedType = (ParameterizedType) targetType;
				Type[] typeArgs = parameterizedType.getActualTypeArguments();
				int typeArgCount = typeArgs.length;
				// An argIndex outside the argument list ends the whole lookup with null.
				if (path.argIndex < 0 || path.argIndex >= typeArgCount) {
					return null;
				}
				return resolveTypeArg(typeArgs[path.argIndex], currentLevel + 1, totalLevel, isSinglePath, argPathList);
			}
		}

		// A reached Class is returned as is, and a parameterized type is returned as its raw
		// class.
		if(targetType instanceof Class) {
			return (Class<?>) targetType;
		}else if(targetType instanceof ParameterizedType){
			return (Class<?>) ((ParameterizedType)targetType).getRawType();
		}
		// Type variables, wildcards and generic array types end here with null.
		return null;
	}

	/**
	 * 泛型在类型结构中的路径，各个参数依次表示的含义
	 *
	 */
	public static class TypeArgPath {
		/**
		 * 类型结构中的层级。
		 */
		public int level;
		/**
		 * 类型实参在父类型实参列表中的位置。
		 */
		public int argIndex;

		public TypeArgPath() {}

		public TypeArgPath(int level, int argIndex) {
			this.level = level;
			this.argIndex = argIndex;
		}
	}

	/**
	 * Requires a non-empty path whose levels run 0, 1, 2 and so on in list order; for example,
	 * [(0,1),(2,0)] throws because the second entry has level 2, not 1.
	 */
	private static void checkIndexes(List<TypeArgPath> argPathList) {

		if (argPathList == null
				|| argPathList.isEmpty()){
			throw new IllegalArgumentException(StringDecoderUtil.decodeString("YlEVEH9XFBd6Q01KGV5eTBhfUkFIGWlRRVBeXl1TSEsXHh8="));
		}

		TypeArgPath firstPath = argPathList.get(0);
		int totalDimension = argPathList.size();
		for (int i = 0; i < totalDimension; i++) {
			TypeArgPath path = argPathList.get(i);
			if (i != path.level) {
				throw new IllegalArgumentException(StringDecoderUtil.decodeString("YlEVEH9XFBdjVllRX1lfXF1FQBdEShlZX1tXWkNbSE1cHh8W"));
			}
		}
	}


}
