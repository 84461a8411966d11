<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" scope="request"/>
<c:set var="satellite" value="${ctx}/Satellite?pagename=${param.pagename}" scope="request"/>
<!DOCTYPE html>
<html>
<head><title>Portal Prinevex - Login</title></head>
<body>
<h1>Portal Prinevex</h1>
<form method="post" action="${ctx}/LoginUsuarioServletHelper">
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
<h2>Esqueci minha senha</h2>
<form method="post" action="${ctx}/LoginUsuarioServletHelper">
	<input type="hidden" name="acao" value="2"/>
	Usuário <input type="text" name="usuario"/> E-mail <input type="text" name="email"/>
	<button type="submit">Enviar</button>
</form>
<h2>Novo cadastro</h2>
<form method="post" action="${ctx}/LoginUsuarioServletHelper">
	<input type="hidden" name="acao" value="3"/>
	Nome <input type="text" name="contratanteNome"/> CPF/CNPJ <input type="text" name="contratanteCpfCnpj"/>
	Placa <input type="text" name="placa"/> Chassi <input type="text" name="chassi"/> Ano <input type="text" name="ano"/>
	Cor <input type="text" name="cor"/>
	<button type="submit">Cadastrar</button>
</form>
<c:if test="${not empty param.page and not fn:contains(param.page, '..')}">
	<hr/>
	<jsp:include page="/WEB-INF/views/${param.page}.jsp"/>
</c:if>
</body>
</html>
