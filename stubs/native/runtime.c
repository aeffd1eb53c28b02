/*
 * Stand-in of the Mono runtime's native binding: mono.android.Runtime.bind registers a peer's
 * native method with the trampoline of its signature's shape, which boxes the arguments, calls
 * the static dispatcher Runtime.dispatch (self, args) and unboxes its answer.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, objectClass, integerClass, floatClass, numberClass, booleanClass;
static jmethodID dispatch, integerOf, floatOf, intValue, booleanValue;

static jobject call (JNIEnv *env, jobject self, jsize count, const jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, objectClass, NULL);
	for (jsize i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, array);
}

static jobject boxInt (JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod (env, integerClass, integerOf, value);
}

static jobject boxFloat (JNIEnv *env, jfloat value)
{
	jvalue arg = { .f = value };
	return (*env)->CallStaticObjectMethodA (env, floatClass, floatOf, &arg);
}

static jint unboxInt (JNIEnv *env, jobject answer)
{
	return answer == NULL ? 0 : (*env)->CallIntMethod (env, answer, intValue);
}

static jboolean unboxBoolean (JNIEnv *env, jobject answer)
{
	return answer == NULL ? JNI_FALSE : (*env)->CallBooleanMethod (env, answer, booleanValue);
}

static void shape_V (JNIEnv *env, jobject self)
{
	call (env, self, 0, NULL);
}

static jint shape_I (JNIEnv *env, jobject self)
{
	return unboxInt (env, call (env, self, 0, NULL));
}

static jint shape_I_I (JNIEnv *env, jobject self, jint a)
{
	jobject args [] = { boxInt (env, a) };
	return unboxInt (env, call (env, self, 1, args));
}

static void shape_V_L (JNIEnv *env, jobject self, jobject a)
{
	call (env, self, 1, &a);
}

static jboolean shape_Z_L (JNIEnv *env, jobject self, jobject a)
{
	return unboxBoolean (env, call (env, self, 1, &a));
}

static void shape_V_LI (JNIEnv *env, jobject self, jobject a, jint b)
{
	jobject args [] = { a, boxInt (env, b) };
	call (env, self, 2, args);
}

static jobject shape_L_LI (JNIEnv *env, jobject self, jobject a, jint b)
{
	jobject args [] = { a, boxInt (env, b) };
	return call (env, self, 2, args);
}

static void shape_V_LL (JNIEnv *env, jobject self, jobject a, jobject b)
{
	jobject args [] = { a, b };
	call (env, self, 2, args);
}

static jint shape_I_LL (JNIEnv *env, jobject self, jobject a, jobject b)
{
	jobject args [] = { a, b };
	return unboxInt (env, call (env, self, 2, args));
}

static jboolean shape_Z_LLL (JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
	jobject args [] = { a, b, c };
	return unboxBoolean (env, call (env, self, 3, args));
}

static jboolean shape_Z_LLFF (JNIEnv *env, jobject self, jobject a, jobject b, jfloat c, jfloat d)
{
	jobject args [] = { a, b, boxFloat (env, c), boxFloat (env, d) };
	return unboxBoolean (env, call (env, self, 4, args));
}

static const struct { const char *shape; void *trampoline; } shapes [] = {
	{ "()V", shape_V }, { "()I", shape_I }, { "(I)I", shape_I_I },
	{ "(L)V", shape_V_L }, { "(L)Z", shape_Z_L },
	{ "(LI)V", shape_V_LI }, { "(LI)L", shape_L_LI },
	{ "(LL)V", shape_V_LL }, { "(LL)I", shape_I_LL },
	{ "(LLL)Z", shape_Z_LLL }, { "(LLFF)Z", shape_Z_LLFF },
};

/* Reads one type of a JNI signature into its shape letter: L for any reference. */
static const char *shapeOf (const char *type, char *letter)
{
	*letter = *type == '[' ? 'L' : *type;
	while (*type == '[')
		type++;
	if (*type == 'L')
		type = strchr (type, ';');
	return type + 1;
}

static jclass globalClass (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtimeClass, jclass target, jstring name, jstring signature)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, runtimeClass);
		dispatch = (*env)->GetStaticMethodID (env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		objectClass = globalClass (env, "java/lang/Object");
		integerClass = globalClass (env, "java/lang/Integer");
		floatClass = globalClass (env, "java/lang/Float");
		numberClass = globalClass (env, "java/lang/Number");
		booleanClass = globalClass (env, "java/lang/Boolean");
		integerOf = (*env)->GetStaticMethodID (env, integerClass, "valueOf", "(I)Ljava/lang/Integer;");
		floatOf = (*env)->GetStaticMethodID (env, floatClass, "valueOf", "(F)Ljava/lang/Float;");
		intValue = (*env)->GetMethodID (env, numberClass, "intValue", "()I");
		booleanValue = (*env)->GetMethodID (env, booleanClass, "booleanValue", "()Z");
	}
	const char *methodName = (*env)->GetStringUTFChars (env, name, NULL);
	const char *methodSignature = (*env)->GetStringUTFChars (env, signature, NULL);
	char shape [32] = "(";
	size_t length = 1;
	const char *type = methodSignature + 1;
	while (*type != ')' && *type != '\0' && length < sizeof shape - 3)
		type = shapeOf (type, &shape [length++]);
	shape [length++] = ')';
	if (*type == ')')
		shapeOf (type + 1, &shape [length++]);
	shape [length] = '\0';
	void *trampoline = NULL;
	for (size_t i = 0; i < sizeof shapes / sizeof shapes [0]; i++)
		if (strcmp (shapes [i].shape, shape) == 0)
			trampoline = shapes [i].trampoline;
	if (trampoline == NULL) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), methodSignature);
	} else {
		JNINativeMethod method = { (char *) methodName, (char *) methodSignature, trampoline };
		(*env)->RegisterNatives (env, target, &method, 1);
	}
	(*env)->ReleaseStringUTFChars (env, name, methodName);
	(*env)->ReleaseStringUTFChars (env, signature, methodSignature);
}
