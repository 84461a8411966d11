<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><title>Portal Prinevex - Login</title></head>
<body>
<h1>Portal Prinevex</h1>
<form method="post" action="${pageContext.request.contextPath}/LoginUsuarioServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<p>Usuário <input type="text" name="usuario"/></p>
	<p>Login <input type="text" name="login"/></p>
	<p>Senha <input type="password" name="senha"/></p>
	<p>Perfil
		<select name="tipoUsuario">
			<option value="CL">Cliente</option>
			<option value="SC">Seguradora / Corretora</option>
			<option value="RT">Representante Técnico</option>
			<option value="VD">Vendedor</option>
		</select>
	</p>
	<p><button type="submit">Entrar</button></p>
</form>
</body>
</html>
