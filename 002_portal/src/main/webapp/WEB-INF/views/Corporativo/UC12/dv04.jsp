<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><title>Portal Prinevex</title></head>
<body>
<h1>Bem-vindo, ${sessionScope.PrinevexUser.nomeUsuario}</h1>
<p>${mensagem}</p>
<jsp:include page="/RetornaParametroServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${parametroServico}</p>
<c:if test="${not empty sessionScope.mensagemPendenciaFinanceira}">
	<h2>Pendências financeiras</h2>
	<p>${sessionScope.mensagemPendenciaFinanceira}</p>
</c:if>
<p:tabela titulo="Comunicados" valor="${sessionScope.mensagemComunicados}"/>
<c:if test="${not empty url_avl}"><p><a href="${url_avl}">Portal AVL</a></p></c:if>
<p><a href="${ctx}/Satellite?pagename=PrinevexPortal_Corporativo/${sessionScope.profilePath[sessionScope.PrinevexUser.perfil]}">Entrar no portal</a>
	| <a href="${ctx}/LoginUsuarioServletHelper?acao=14&amp;download=manual-cliente.pdf">Manual do cliente (PDF)</a>
	| <a href="${ctx}/LoginUsuarioServletHelper?acao=5">Sair</a></p>
</body>
</html>
